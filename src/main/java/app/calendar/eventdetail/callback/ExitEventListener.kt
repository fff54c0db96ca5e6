/*
 * Starts leaving the shown event once the user confirms the dialog. It calls the view model's
 * exitEvent with the event's calendar and event IDs and an ExitEventCallback that reports the
 * outcome back to this activity.
 */
package app.calendar.eventdetail.callback

import app.calendar.dialog.DeleteConfirmDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity

class ExitEventListener(private val activity: DayEventDetailActivity) :
    DeleteConfirmDialogFragment.OnConfirmListener {
    override fun onConfirm() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                null,
                false,
                2056
            ).isSupported
        ) {
            return
        }
        activity.getViewModel().exitEvent(
            activity.event.calendarID,
            activity.event.eventID,
            ExitEventCallback(activity)
        )
    }
}
