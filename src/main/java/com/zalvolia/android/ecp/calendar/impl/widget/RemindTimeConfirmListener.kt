/*
 * A click handler that confirms a RemindTimeDialog by passing the dialog's selected value and
 * index to its callback and then dismissing it.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.RemindTimeDialog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RemindTimeConfirmListener(private val dialog: RemindTimeDialog) : ((View) -> Unit) {

    override fun invoke(view: View) {
        if(PatchProxy.proxy(arrayOf<Any?>(view),this,changeQuickRedirect,false,3599).isSupported) return

        dialog.run {
            // The callback is optional; without one the dialog is only dismissed. It runs before
            // dismiss, so it gets the values the dialog still holds.
            callback?.invoke(selectedValue,selectIndex)
            dismiss()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
