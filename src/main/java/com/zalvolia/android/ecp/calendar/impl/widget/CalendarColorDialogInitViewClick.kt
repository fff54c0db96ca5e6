/*
 * Wraps a CalendarColorDialog in a function that takes a View and dismisses the dialog. The
 * clicked view is passed to PatchProxy and is not otherwise used.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.dialog.CalendarColorDialog

internal class CalendarColorDialogInitViewClick(private val dialog: CalendarColorDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // A supported PatchProxy result skips the dismiss entirely.
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3339).isSupported) {
            return;
        }
        dialog.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
