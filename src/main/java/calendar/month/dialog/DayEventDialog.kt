/*
 * Holds the views and pixel sizes of a floating dialog that lists a day's events, and reacts to
 * taps in it. The sizes are dp values turned into pixels with the UI scale when the dialog is
 * built. Tapping an event opens its detail screen, and tapping the outer root removes the dialog
 * from its container and tells the dismiss listener. The view fields start null, and until they
 * are set taps on the dialog's views match nothing and do nothing.
 */
package calendar.month.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import calendar.util.CalendarUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.view.month.view.BlankPaddingView
import com.zalvolia.android.ecp.calendar.impl.view.month.view.DayDialogView
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.shadow.ShadowLayout

class DayEventDialog(
    private val listener: OnDismissListener
) : View.OnClickListener, DayDialogView.OnEventClickListener {

    /**
     * Needed to open event details; while it is null, event taps are ignored.
     */
    var activity: Activity? = null

    val marginHorizontal = scaledPx(16f)
    val marginSmall = scaledPx(8f)
    var marginTiny = scaledPx(2f)

    init {
        // scale and density are read here without using the results
        getScale()
        AppConfigDelegate.getContext().resources.displayMetrics.density
        getScale()
        AppConfigDelegate.getContext().resources.displayMetrics.density
    }

    var marginLarge = scaledPx(20f)
    val marginMedium = scaledPx(8f)
    val cornerRadius = 20
    val shadowColor = "#1A0F1114"

    var container: FrameLayout? = null

    var dialogRoot: FrameLayout? = null
    var scrollView: ScrollView? = null
    var contentLayout: LinearLayout? = null
    var shadowLayout: ShadowLayout? = null

    var topPadding: BlankPaddingView? = null
    var bottomPadding: BlankPaddingView? = null

    var dayDialogView: DayDialogView? = null

    // dp value to pixels with the UI scale, rounded to the nearest pixel
    private fun scaledPx(value: Float): Int {
        val scale = getScale()
        val density = AppConfigDelegate.getContext().resources.displayMetrics.density
        // For example, 16 dp at density 2.0 and scale 1.0 gives 32.5, truncated to 32; adding 0.5
        // rounds positive values to the nearest pixel.
        return (density * value * scale + 0.5f).toInt()
    }

    override fun onEventClick(viewData: MonthEventChipViewData) {
        val act = activity ?: return
        val calendar = CalendarUtils.findEventCalendar(viewData.event)
        // Defaults when no calendar is found for the event: color 1, contact type and empty
        // summary.
        val calendarColor = calendar?.subscribeInfo?.color ?: 1
        val calendarType = calendar?.calendarType ?: CalendarType.Contact.value
        val summary = calendar?.summary ?: ""
        CalendarUtils.openEventDetail(
            act,
            viewData.event,
            summary,
            calendarColor,
            calendarType
        )
    }

    /**
     * listener of click
     * @param v view
     */
    override fun onClick(v: View) {
        // Taps on the inner content views end here and never dismiss.
        if (v == dayDialogView || v == contentLayout || v == scrollView) {
            return
        }

        when (v) {
            dialogRoot -> {
                // The root is detached first, so the listener is told only after the dialog has
                // left its container.
                container?.removeView(dialogRoot)
                listener.onDismiss()
            }

            shadowLayout -> {
                // a click on the shadow layout does nothing
            }
        }
    }

    /**
     * interface OnDismissListener: dismiss Dialog
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
