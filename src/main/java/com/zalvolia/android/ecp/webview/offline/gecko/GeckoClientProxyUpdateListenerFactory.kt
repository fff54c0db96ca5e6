/*
 * Supplies the update listener for one channel state: a hook may return a ready listener, and
 * otherwise a new GeckoClientProxyUpdateListener is built around the state this factory holds.
 */
package com.zalvolia.android.ecp.webview.offline.gecko

import app.util.holder.GeckoChannelState as GeckoClientProxy
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GeckoClientProxyUpdateListenerFactory(private val state: GeckoClientProxy) :
    Function0<GeckoClientProxyUpdateListener> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): GeckoClientProxyUpdateListener {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16877)
        if (result.isSupported) {
            // The hook's result is cast unchecked, so a result of another type fails here with a
            // ClassCastException.
            return result.result as GeckoClientProxyUpdateListener
        }
        // Each call builds a new listener for the same proxy unless a patch supplies one.
        return GeckoClientProxyUpdateListener(state)
    }
}
