/*
 * On click, shows a RemindTimeDialog on the fragment's parent fragment manager. The dialog is
 * built from the fragment's isAllDay flag and current reminderIndex, and it reports the chosen
 * reminder through onReminderSelected.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.RemindTimeDialog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RemindClick internal constructor(private val fragment: CreateEventDialogFragment) :
    (View) -> Unit {
    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3488).isSupported) {
            return
        }
        // onReminderSelected is force-unwrapped, so it must be set before this click runs;
        // otherwise a NullPointerException is thrown.
        val dialog = RemindTimeDialog(
            fragment.isAllDay,
            fragment.reminderIndex,
            fragment.onReminderSelected!!
        )
        dialog.show(fragment.parentFragmentManager, "RemindTimeDialog")
    }
}
