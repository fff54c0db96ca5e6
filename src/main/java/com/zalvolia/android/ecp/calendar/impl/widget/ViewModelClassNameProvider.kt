/*
 * Supplies the Java class name of the delegate's view model class, or whatever string PatchProxy
 * returns when it reports the call as supported.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ViewModelClassNameProvider(private val delegate: CreateEventDialogFragment.ViewModelDelegate) : () -> String {
    override fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3498)
        if (result.isSupported) {
            return result.result as String
        }
        // This is the JVM binary name, so a nested class shows a dollar sign before its own name.
        return delegate.viewModelClass.java.name
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
