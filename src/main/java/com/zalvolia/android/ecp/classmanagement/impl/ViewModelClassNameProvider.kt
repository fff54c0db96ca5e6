/*
 * Supplies the fully qualified Java name of the delegate's ViewModel class, or the hotfix proxy's
 * string when a patch is supported.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ViewModelClassNameProvider(
    @JvmField val delegate: ViewModelDelegate<*, *>
) : () -> String {

    override fun invoke(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3790)
        if (result.isSupported) {
            return result.result as String
        }
        val kClass = delegate.viewModelClass
        // Each distinct class has its own name, so different ViewModel types yield different
        // strings.
        return kClass.java.name
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
