/*
 * Handles a dismiss click on a delete confirmation dialog by closing it without notifying the
 * dialog's callback, unless PatchProxy reports the call as supported.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.DeleteConfirmDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DeleteDialogDismissClickListener(private val fragment: DeleteConfirmDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 3548).isSupported) {
            return
        }
        fragment.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
