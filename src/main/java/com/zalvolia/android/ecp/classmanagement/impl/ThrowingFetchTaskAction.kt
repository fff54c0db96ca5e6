/*
 * Action that, unless PatchProxy reports the call supported, throws a NullPointerException with
 * the message fetchClassManagementTask whenever it is invoked.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.hotfix.PatchProxy

object ThrowingFetchTaskAction : Function0<Unit> {
    @JvmField
    var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

    override fun invoke() {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3835
        )
        if (proxy.isSupported) {
            return
        }
        // Callers must expect this exception on every call the proxy does not handle.
        throw NullPointerException("fetchClassManagementTask")
    }
}
