/*
 * Returns the channel states of all registered channels, mapped through GeckoProxyListFilter.
 * There are two proxy checks, first on this object and then on ResourceRegistry. The first one
 * that reports isSupported supplies the list. ResourceRegistry.collect runs with an empty channel
 * and isAll set only when neither check reports isSupported.
 */
package app.util.holder

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.webview.offline.gecko.GeckoProxyListFilter

object GeckoConfigRepository {

    fun getGeckoProxyList(): List<GeckoChannelState>? {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, null, false, 16862)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<GeckoChannelState>?
        }
        val registryProxyResult = PatchProxy.proxy(arrayOf<Any>("", 1.toByte()), ResourceRegistry, null, false, 16902)
        if (registryProxyResult.isSupported) {
            return registryProxyResult.result as List<GeckoChannelState>?
        }
        return ResourceRegistry.collect(
            channel = "",
            isAll = true,
            mapper = GeckoProxyListFilter
        )
    }
}
