/*
 * Hosts the time-lines layer. container is laid out to fill the whole view, and timeLinesLayer is
 * drawn clipped to the area below topOffset. Vertical scrolling is followed by setting the layer's
 * translationY from coordinateApi rather than by moving its bounds. Horizontal offsets are
 * ignored.
 */
package app.calendar.allday.animation

import android.graphics.Canvas
import android.graphics.Rect
import android.widget.FrameLayout

import com.zalvolia.android.ecp.calendar.impl.view.day.DaysLayoutParam
import com.zalvolia.android.ecp.calendar.impl.view.day.SnapScrollView
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.TimeLinesLayer

class TimeLinesLayoutManager(
    private val scrollView: SnapScrollView,
    private val layoutParam: DaysLayoutParam,
) : SnapScrollView.ChildManager() {
    /**
     * Both are assigned from outside. While container is null, layout is skipped.
     */
    var timeLinesLayer: TimeLinesLayer? = null
    var container: FrameLayout? = null

    override fun drawChild(canvas: Canvas, drawingTime: Long) {
        val rect = if (layoutParam.width != 0 && layoutParam.height != 0) {
            Rect(0, layoutParam.topOffset, layoutParam.width, layoutParam.height)
        } else {
            return
        }
        val saveCount: Int = canvas.save()
        canvas.clipRect(rect)
        scrollView.drawChildView(canvas, timeLinesLayer, drawingTime)
        canvas.restoreToCount(saveCount)
    }

    /**
     * The bounds ignore the offsets, so reLayoutChild just repeats the same layout.
     */
    override fun layoutChild(offsetX: Int, offsetY: Int) {
        container?.layout(
            0,
            0,
            layoutParam.width,
            layoutParam.height
        )
    }

    override fun reLayoutChild(offsetX: Int, offsetY: Int) {
        layoutChild(offsetX, offsetY)
    }

    override fun offsetLeftAndRight(offset: Int) {

    }

    /**
     * The offset delta is ignored and the absolute current offset is read instead, so repeated
     * calls never accumulate.
     */
    override fun offsetTopAndBottom(offset: Int) {
        val coordinate = scrollView.coordinateApi
        timeLinesLayer?.translationY = ((coordinate.currentOffsetY()).toFloat())
    }
}
