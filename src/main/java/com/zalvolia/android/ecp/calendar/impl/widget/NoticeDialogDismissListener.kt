/*
 * A click handler, usable wherever a (View) -> Unit is expected, that dismisses the
 * NoticeDialogFragment it was built with.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.calendar.dialog.NoticeDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class NoticeDialogDismissListener(val fragment: NoticeDialogFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        // If the patch proxy reports this call as supported, the handler returns and the fragment
        // is not dismissed here.
        if(PatchProxy.proxy(arrayOf<Any?>(view),this,changeQuickRedirect,false,3585).isSupported) return

        fragment.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
