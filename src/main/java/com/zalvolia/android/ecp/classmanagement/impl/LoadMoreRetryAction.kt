/*
 * Wraps a load-more lambda as a Function0 and runs it on invoke, unless PatchProxy reports the
 * call supported.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.hotfix.PatchProxy

class LoadMoreRetryAction(
    private val loadMore: () -> Unit
) : Function0<Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun invoke() {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3831
        )
        if (proxy.isSupported) {
            return
        }
        // Any exception thrown by loadMore propagates to the caller.
        loadMore.invoke()
    }
}
