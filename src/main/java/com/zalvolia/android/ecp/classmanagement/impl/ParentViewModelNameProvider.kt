/*
 * Supplies a view model key: the fully qualified Java class name of the delegate's viewModelClass,
 * unless the patch proxy supplies a string instead.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ParentViewModelNameProvider(private val delegate: ParentViewModelDelegate<*, *>) : () -> String {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): String {
        val patch = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3885)
        if (patch.isSupported) {
            return patch.result as String
        }
        return delegate.viewModelClass.java.name
    }
}
