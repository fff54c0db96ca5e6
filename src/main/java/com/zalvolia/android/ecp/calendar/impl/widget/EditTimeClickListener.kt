/*
 * Opens the multi-time editing dialog with the fragment's all-day flag, start and end dates and
 * duration. It passes along the fragment's onTimeChanged callback so the dialog can report the
 * chosen time.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.impl.widget.editmulitview.EditMultiTimeDialog

/**
 * Click listener for editing event time.
 */
internal class EditTimeClickListener(
    private val fragment: CreateEventDialogFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                3472
            ).isSupported
        ) {
            return
        }
        // onTimeChanged must be set before this click, because the non-null assertion throws
        // otherwise. The dialog is shown on the parent fragment manager.
        EditMultiTimeDialog(
            fragment.isAllDay, fragment.onTimeChanged!!, false,
            fragment.startDate, fragment.endDate, fragment.durationMinutes
        ).show(fragment.parentFragmentManager, "EditMultiTimeDialog")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
