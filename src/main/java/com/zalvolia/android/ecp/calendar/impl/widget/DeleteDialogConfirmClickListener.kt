/*
 * Handles a confirm click on a delete confirmation dialog by closing the dialog and then notifying
 * its callback.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.DeleteConfirmDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DeleteDialogConfirmClickListener(private val fragment: DeleteConfirmDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 3549).isSupported) {
            return
        }
        fragment.dismiss()
        // With no callback set, the click only closes the dialog.
        fragment.callback?.onConfirm()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
