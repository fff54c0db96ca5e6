/*
 * Forwards each view click to CreateEventDialogFragment.onClickAddPerson for the fragment given at
 * construction. If PatchProxy.proxy reports the call as supported, it returns first and the
 * fragment is never called.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AddPersonClick internal constructor(private val fragment: CreateEventDialogFragment) :
    (View) -> Unit {
    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3487).isSupported) {
            return
        }
        CreateEventDialogFragment.onClickAddPerson(fragment)
    }
}
