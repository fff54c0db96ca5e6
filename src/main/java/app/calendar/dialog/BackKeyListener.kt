/*
 * Handles the back key for the event-creation dialog. On release it either closes the dialog at
 * once or, if something was entered, shows a confirmation prompt. The prompt's confirm callback
 * then closes the dialog.
 */
package app.calendar.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import app.support.utils.AppUtils

class BackKeyListener(val fragment: CreateEventDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on the release of the back key; the down event and every other key return
        // false.
        if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // Nothing was entered yet, so close without asking
            if (!fragment.hasChanged && fragment.addedAttendees?.isEmpty() != false && fragment.pendingAttendees?.isEmpty() != false) {
                // Reached only when hasChanged is false and each attendee list is null or empty,
                // since isEmpty() != false holds for both null and true.
                fragment.dismiss()
                return true
            }
            DeleteConfirmDialogFragment()
                .apply {
                    arguments = AppUtils.newBundleWithString("title", "退出后本次记录将清空，确认退出吗")
                    // Not cancelable, so outside touches and back do not close the prompt; only
                    // its buttons end it.
                    isCancelable = false
                    callback = ExitConfirmCallback(fragment)
                }.show(fragment.childFragmentManager, "DeleteDialogFragment")
            // Returning true consumes the release, so the dialog's own back handling does not also
            // run.
            return true

        }
        return false
    }

    class ExitConfirmCallback(val fragment: CreateEventDialogFragment) :
        DeleteConfirmDialogFragment.OnConfirmListener {
        /**
         * Called by the prompt's confirm button; dismissing the event dialog discards what was
         * entered.
         */
        override fun onConfirm() {
            fragment.dismiss()
        }
    }
}
