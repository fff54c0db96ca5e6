/*
 * Segment between two points with midpoint and Euclidean length. For example, (0,0)-(3,4) has
 * length 5 and middle (1.5,2). middle is set only at construction and does not follow later
 * changes to start or end.
 */
package app.avatar.clip

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

class LineSegment(x1: Float, y1: Float, x2: Float, y2: Float) {

    // 起点
    var start = PointF(x1, y1)
    // 终点
    var end = PointF(x2, y2)
    // 中点
    var middle = PointF((x1 + x2) / 2, (y1 + y2) / 2)

    // 线段的长度
    fun length() = (sqrt((end.x - start.x).pow(2) + (end.y - start.y).pow(2)))

    override fun toString(): String {
        return "\n1.  $start\n；2. $end"
    }
}
