/*
 * Dismisses a popup overlay when its backdrop is tapped, and precomputes three pixel paddings from
 * dp values. The view fields start null, and the caller must set them before onClick can remove
 * anything. A dismissal removes popupLayout from rootLayout and passes selectedLine to the
 * DismissListener.
 */
package app.calendar.timeline

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.view.widget.TimeLineTextListView
import com.zalvolia.android.ecp.ui.getScale

class TimeLinePopup(private val listener: DismissListener) : View.OnClickListener {
    val largePadding: Int
    val mediumPadding: Int
    val smallPadding: Int
    var activity: Activity? = null
    var rootLayout: FrameLayout? = null
    var popupLayout: FrameLayout? = null
    var scrollView: ScrollView? = null
    var contentLayout: LinearLayout? = null
    var textListView: TimeLineTextListView? = null
    var selectedLine: WorkTimeLine? = null

    init {
        // Converts dp to px with the UI scale and rounds half up: at density 2 and scale 1, 16 × 2
        // × 1 + 0.5 = 32.5, which truncates to 32.
        largePadding =
            ((16f * AppConfigDelegate.getContext().resources.displayMetrics.density) * getScale() + 0.5f).toInt()
        mediumPadding =
            ((10f * AppConfigDelegate.getContext().resources.displayMetrics.density) * getScale() + 0.5f).toInt()
        smallPadding =
            ((5f * AppConfigDelegate.getContext().resources.displayMetrics.density) * getScale() + 0.5f).toInt()
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, null, false, 2863).isSupported) {
            return
        }
        // Only a tap on the popup's backdrop dismisses it
        if (v != textListView && v != contentLayout && v != scrollView && v == popupLayout) {
            // If rootLayout is null, no view is removed, but the listener below is still called.
            rootLayout?.removeView(popupLayout)
            // selectedLine may be null and is passed through unchanged.
            listener.onDismiss(selectedLine)
        }
    }

    interface DismissListener {
        fun onDismiss(selection: WorkTimeLine?)
    }
}
