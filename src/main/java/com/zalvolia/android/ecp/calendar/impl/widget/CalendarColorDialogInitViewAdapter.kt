/*
 * Wraps a CalendarColorDialog in a no-argument function object whose invocation dismisses that
 * dialog, so it can be passed wherever a () -> Unit callback is expected.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.dialog.CalendarColorDialog

internal class CalendarColorDialogInitViewAdapter(private val dialog: CalendarColorDialog) : () -> Unit {
    override fun invoke() {
        // When PatchProxy reports isSupported, invoke returns before dismissing the dialog.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3340).isSupported) {
            return;
        }
        dialog.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
