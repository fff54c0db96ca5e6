/*
 * Turns horizontal flings into day-aligned smooth scrolls and vertical flings into plain smooth
 * scrolls, reporting both through the base class callback. onDown stores the horizontal offset at
 * the start of the gesture. onFlingX measures the drag already done from that offset, so onDown
 * must run before a fling for the limits to be relative to that gesture.
 */
package app.calendar.days

import android.content.Context
import app.calendar.helper.IntRounding
import app.timeline.gesture.OffsetProvider
import app.timeline.gesture.anim.FlingUtils
import app.timeline.gesture.anim.GestureHandlerBase

class DaysScroller(val context: Context, val offsetProvider: OffsetProvider) :
    GestureHandlerBase(context) {

    var currentOffset: Int = 0

    override fun onDown(x1: Float, y1: Float) {
        currentOffset = offsetProvider.getOffsetX()
    }

    override fun getOffset(): Int = currentOffset

    override fun onFlingX(velocity: Float) {
        val dayWidth = offsetProvider.getPageWidth()
        val startX = offsetProvider.getOffsetX()
        val flingAmount = startX - currentOffset
        val maxDistance = dayWidth * 7
        val threeDays = dayWidth * 3
        // A velocity of zero counts as forward (+1).
        val direction = if (velocity.toInt() >= 0) 1 else -1
        var endX: Int
        when {
            velocity > -1500f && velocity < 1500f -> {
                endX = startX + direction * dayWidth / 2
            }
            velocity > -8000f && velocity < 8000f -> {
                // Lands three days from the gesture start. With dayWidth 100, currentOffset 0,
                // startX -40 and velocity -3000, endX is -40 + (-300 + 40) = -300.
                endX = startX + (threeDays * direction - flingAmount)
            }
            else -> {
                val xLength = FlingUtils.computeFlingOffsets(context, velocity, 0f)[0]
                // 1. 初步计算出滑动的xLength
                endX = startX + xLength
                // 2. 最多只能同向滑动7天
                when {
                    // Keeps the target within seven day widths either way of currentOffset.
                    endX < currentOffset - maxDistance -> {
                        endX = currentOffset - maxDistance
                    }
                    endX > currentOffset + maxDistance -> {
                        endX = currentOffset + maxDistance
                    }
                }
            }
        }
        // 3. 取dayWidth最接近的值，滑到日尾
        val newEndX = IntRounding.roundToStep(endX, dayWidth)
        // 4. 计算距离
        val distance = FlingUtils.pxToDistance(context, newEndX - startX)
        callback?.onSmoothScrollX(newEndX, distance.toLong())
    }

    override fun onFlingY(velocity: Float) {
        val delta = FlingUtils.computeFlingDeltaY(context, velocity)
        val endY = offsetProvider.getOffsetY() + delta
        // The duration is fixed at 600 whatever the distance.
        callback?.onSmoothScrollY(endY, 600, fromTouch)
    }

}
