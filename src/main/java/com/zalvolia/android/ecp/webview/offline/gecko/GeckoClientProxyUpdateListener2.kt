package com.zalvolia.android.ecp.webview.offline.gecko

import app.util.holder.GeckoChannelState as GeckoClientProxy
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GeckoClientProxyUpdateListener2(private val state: GeckoClientProxy) :
    Function0<GeckoClientProxyUpdateListener2A> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): GeckoClientProxyUpdateListener2A {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16877)
        if (result.isSupported) {
            return result.result as GeckoClientProxyUpdateListener2A
        }
        // Each call builds a new listener for the same proxy unless a patch supplies one.
        return GeckoClientProxyUpdateListener2A(state)
    }
}
