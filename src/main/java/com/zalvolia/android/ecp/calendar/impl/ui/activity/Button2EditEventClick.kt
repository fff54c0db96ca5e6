/*
 * Click handler, usable as a (View) -> Unit listener, that calls the given activity's editAction;
 * a null activity makes the click do nothing.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class Button2EditEventClick(private val activity: DayEventDetailActivity?) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // If PatchProxy reports the call as supported, the handler returns here and the activity
        // is not called.
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 2078).isSupported) {
            return
        }
        activity?.editAction()
    }
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
