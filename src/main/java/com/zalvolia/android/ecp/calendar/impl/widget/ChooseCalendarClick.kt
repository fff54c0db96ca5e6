/*
 * On click, opens a ChooseCalendarDialogFragment that receives the fragment's calendarItems as an
 * argument. The dialog's onCalendarSelected is set to the fragment's onDismissCallback, so a
 * choice made in the dialog is reported back through that callback.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.os.Bundle
import android.view.View
import app.calendar.dialog.ChooseCalendarDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ChooseCalendarClick internal constructor(private val fragment: CreateEventDialogFragment) :
    (View) -> Unit {
    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3489).isSupported) {
            return
        }
        val fr = ChooseCalendarDialogFragment()
        val args = Bundle()
        // calendarItems is stored as a Serializable under this key, so the dialog must read its
        // arguments with the same key string.
        args.putSerializable("calendar_list", fragment.calendarItems)
        fr.arguments = args
        fr.onCalendarSelected = fragment.onDismissCallback
        // childFragmentManager places the dialog under this fragment, while RemindClick shows its
        // dialog on parentFragmentManager.
        fr.show(fragment.childFragmentManager, "ChooseCalendarFragment")
    }
}
