package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.dialog.DeleteConfirmDialogFragment
import com.bytedance.hotfix.PatchProxy

/**
 * Confirm callback for dismissing the dialog.
 */
class DismissCallback(private val fragment: androidx.fragment.app.DialogFragment) :
    DeleteConfirmDialogFragment.OnConfirmListener {
    override fun onConfirm() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 3473).isSupported) {
            return
        }
        // Confirming closes the whole dialog it guards. Dismissal alone discards the entry.
        fragment.dismiss()
    }
}
