/*
 * Holds the drawables, pixel sizes and state used to mark the current time on a day view, and
 * keeps that view repainting. The constructor splits one layered drawable into its circle and line
 * layers and converts their dp sizes for the view's context. clearTimeLine resets the stored
 * position and forces a redraw. Once posted, refreshTask keeps invalidating targetView.
 */
package app.calendar.days

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import app.calendar.helper.MainThreadPoster
import app.calendar.helper.ResourceUtil
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.TimeLinesLayer

class CurrentTimeLineDrawer(val targetView: View) {
    var circleDrawable: Drawable?
    var lineDrawable: Drawable?
    var circleSize: Int
    var lineHeight: Int
    var circleMargin: Int
    var lineStart: Int

    init {
        val gradientDrawable =
            CalendarUtils.getDrawable2(R.drawable.current_time_line) as LayerDrawable
        circleDrawable = gradientDrawable.findDrawableByLayerId(R.id.circle)
        lineDrawable = gradientDrawable.findDrawableByLayerId(R.id.line)

        circleSize = ResourceUtil.dpToPxWithContext(targetView.context, 7f)
        lineHeight = ResourceUtil.dpToPxWithContext(targetView.context, 1f)
        // This offset centres the line within the circle's height. With a 7dp circle and a 1dp
        // line at density 2, (14 - 2) / 2 = 6 px.
        circleMargin = (circleSize - lineHeight) / 2
        lineStart = ResourceUtil.dpToPxWithContext(targetView.context, 7f)
    }

    /**
     * -99 marks that no time position is stored, and clearTimeLine restores it.
     */
    var lastTimeY = -99
    var timeLinesLayer: TimeLinesLayer? = null
    var hourHeight = 0
    var timeColumnWidth = ResourceUtil.dpToPx(50f) / 60f
    var isAttached: Boolean = false

    var today = CalendarDate()

    fun clearTimeLine() {
        if (!isAttached) return
        lastTimeY = -99
        targetView.invalidate()
    }

    // Redraws the view every five minutes
    val refreshTask = object : Runnable {
        override fun run() {
            targetView.invalidate()
            MainThreadPoster.postDelayed(this, 300000)
        }
    }

}
