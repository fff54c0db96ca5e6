/*
 * Zero-argument action bound to a FragmentBindingDelegate; invoke returns quietly only when
 * PatchProxy.proxy reports isSupported and otherwise throws NullPointerException.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FragmentBindingDelegateGetValueAction(
    private val owner: FragmentBindingDelegate
) : () -> Unit {

    override fun invoke() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect, false, 927
            ).isSupported
        ) {
            return
        }
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
