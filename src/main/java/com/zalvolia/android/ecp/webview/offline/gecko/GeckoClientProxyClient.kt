/*
 * Produces an a_2 value for one channel when invoked. It reads the channel name from the held
 * state, obtains a GeckoClientConfig for that name, and passes the config to a_2.a.
 */
package com.zalvolia.android.ecp.webview.offline.gecko

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import app.gecko2.a_2
import app.gecko2.GeckoClientConfig
import app.util.holder.GeckoChannelState as GeckoClientProxy

class GeckoClientProxyClient(private val state: GeckoClientProxy) : Function0<a_2> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): a_2 {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16865)
        // A patch that handles invoke returns its own result unchanged, and no config is built.
        if (result.isSupported) {
            return result.result as a_2
        }
        val channelName = state.channelName
        // A second hotfix check gets the state and channel name but no instance or redirect. If it
        // answers, its result is used as the config; otherwise createGeckoClientConfig builds one.
        val accessResult = PatchProxy.proxy(arrayOf(state, channelName), null, null, true, 16880)
        return a_2.a(
            if (accessResult.isSupported) {
                accessResult.result as GeckoClientConfig
            } else {
                state.createGeckoClientConfig(channelName)
            }
        )
    }
}
