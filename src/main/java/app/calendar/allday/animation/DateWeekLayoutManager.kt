/*
 * Keeps the date and week header band fixed at the top of the SnapScrollView. The header spans the
 * full width and the height of topOffset. dateWeekView is laid out and drawn in that band, and
 * touches are claimed only inside it. Scroll offsets are ignored.
 */
package app.calendar.allday.animation

import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.zalvolia.android.ecp.calendar.impl.view.day.DaysLayoutParam
import com.zalvolia.android.ecp.calendar.impl.view.day.SnapScrollView

import app.calendar.helper.ResourceUtil

class DateWeekLayoutManager(
    private val scrollView: SnapScrollView,
    private val layoutParam: DaysLayoutParam,
) : SnapScrollView.ChildManager() {
    var dateWeekView: View? = null

    init {
        ResourceUtil.dpToPx(12f)
    }

    /**
     * Bounds are strict, so touches exactly on x 0, y 0, the right edge or y equal to topOffset
     * count as outside.
     */
    override fun isTouchInArea(event: MotionEvent): Boolean {
        return (event.x > 0f && event.x < layoutParam.width && event.y > 0f && event.y < layoutParam.topOffset)
    }

    override fun drawChild(canvas: Canvas, drawingTime: Long) {
        // Nothing is drawn until layoutParam has a nonzero width and height. The clip stops the
        // header from painting below topOffset.
        val rect = if (layoutParam.width != 0 && layoutParam.height != 0) {
            Rect(0, 0, layoutParam.width, layoutParam.topOffset)
        } else {
            null
        }
        Log.d(TAG, "dateWeekRect ------ > $rect")
        if (rect != null) {
            canvas.save()
            canvas.clipRect(rect)
            scrollView.drawChildView(canvas, dateWeekView, drawingTime)
            canvas.restore()
        }
    }

    /**
     * offsetX and offsetY are unused, so scrolling never moves the header.
     */
    override fun layoutChild(offsetX: Int, offsetY: Int) {
        dateWeekView?.layout(
            0,
            0,
            layoutParam.width,
            layoutParam.topOffset
        )
    }

    /**
     * The header's position does not depend on offsets, so these callbacks need no work.
     */
    override fun reLayoutChild(offsetX: Int, offsetY: Int) {
    }

    override fun offsetLeftAndRight(offset: Int) {
    }

    override fun offsetTopAndBottom(offset: Int) {
    }

    companion object {
        private const val TAG = "ViewPagerHeaderManager"
    }
}
