/*
 * Shows a popup window as a drop-down under the fragment's setting button. It runs as a Runnable
 * so it can be posted and run once views are measured, because the x offset reads measured widths,
 * which are zero before measurement. The offset shifts the popup left by the amount anchorView is
 * wider than the setting button, then right by 10 dp. The y offset moves it 6 dp down, with START
 * gravity.
 */
package app.calendar.ui.action

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.CalendarShellViewFragment
import app.calendar.helper.ResourceUtil

class ShowPopupRunnable(
    popupWindow: PopupWindow, fragment: CalendarShellViewFragment,
    anchorView: View
) : Runnable {
    private val popupWindow: PopupWindow
    private val fragment: CalendarShellViewFragment
    private val anchorView: View

    init {
        this.popupWindow = popupWindow
        this.fragment = fragment
        this.anchorView = anchorView
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any>(popupWindow, fragment, anchorView),
                null,
                null,
                true,
                2289
            ).isSupported
        ) {
            return
        }
        // Example: an anchorView 600 px wide, a setting button 100 px wide and 10 dp equal to 30
        // px give an x offset of -(600 - 100) + 30 = -470 px.
        popupWindow.showAsDropDown(
            fragment.binding.settingButton,
            -(anchorView.measuredWidth - fragment.binding.settingButton.measuredWidth) + ResourceUtil.dpToPx(
                10f
            ),
            ResourceUtil.dpToPx(6f), Gravity.START
        )
    }
}
