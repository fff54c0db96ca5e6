/*
 * A click handler that dismisses the RemindTimeDialog without calling its callback, so whatever
 * was picked in the dialog is not reported.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.RemindTimeDialog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RemindTimeDismissListener(private val dialog: RemindTimeDialog) : ((View) -> Unit) {

    override fun invoke(view: View) {
        // If the patch proxy reports this call as supported, the handler returns and the dialog
        // stays open.
        if(PatchProxy.proxy(arrayOf<Any?>(view),this,changeQuickRedirect,false,3598).isSupported) return

        dialog.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
