/*
 * Wraps a LoadingState as a function on LoadingDialog that copies state.text into the dialog's tip
 * text and then shows it, unless PatchProxy.proxy reports isSupported first.
 */
package com.zalvolia.android.ecp.app.settings.impl.ui.calendar

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.dialog.LoadingDialog
import calendar.settings.viewmodel.LoadingState

class LoadingDialogShowAction(private val state: LoadingState) : (LoadingDialog) -> Unit {
    override fun invoke(dialog: LoadingDialog) {
        if (PatchProxy.proxy(
                arrayOf(dialog),
                this,
                changeQuickRedirect,
                false,
                355
            ).isSupported
        ) {
            return
        }
        dialog.setTipText(state.text)
        dialog.show()
    }

    companion object {
        /**
         * Passed to the PatchProxy.proxy call in invoke; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
