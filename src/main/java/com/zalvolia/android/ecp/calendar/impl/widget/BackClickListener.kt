/*
 * Handles the back press of the create-event dialog. With no edits and no added or pending
 * attendees, it closes the dialog at once. Otherwise it shows a confirmation dialog whose
 * DismissCallback dismisses the fragment on confirm.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.support.utils.AppUtils
import app.calendar.dialog.DeleteConfirmDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Click listener for the back button.
 */
internal class BackClickListener(private val fragment: CreateEventDialogFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                3474
            ).isSupported
        ) {
            return
        }
        if (!fragment.hasChanged && fragment.addedAttendees.isNullOrEmpty() && fragment.pendingAttendees.isNullOrEmpty()) {
            fragment.dismiss()
        } else {
            val delDialog = DeleteConfirmDialogFragment().apply {
                arguments =
                    AppUtils.newBundleWithString("title", "退出后本次记录将清空，确认退出吗")
                // Not cancelable, so the user has to answer the confirmation rather than back out
                // of it.
                isCancelable = false
                callback = DismissCallback(fragment)
            }
            delDialog.show(fragment.childFragmentManager, "DeleteDialogFragment")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
