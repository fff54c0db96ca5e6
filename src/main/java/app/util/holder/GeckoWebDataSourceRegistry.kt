/*
 * Serves WebView requests from channel data sources registered per OfflineGeckoConfig, and
 * throttles per-channel update stamps. interceptRequest walks a config's sources in list order.
 * For each source it rewrites the URL with that source's channel and returns the first non-null
 * response. An exception in one source is logged, and the next source is then tried. touchConfigs
 * stamps each channel state at most once per ten minutes.
 */
package app.util.holder

import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.webview.offline.api.OfflineGeckoConfig
import java.util.concurrent.ConcurrentHashMap

object GeckoWebDataSourceRegistry {

    /**
     * Each list is searched in order, so an earlier source wins when several could serve the same
     * URL.
     */
    val dataSourcesByConfig = ConcurrentHashMap<OfflineGeckoConfig, ArrayList<GeckoDataSource>>();


    /**
     * Proxy checks can end this early: on the registry or the repository the whole pass stops, on
     * a channel state only that channel is skipped.
     */
    fun touchConfigs() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 16859).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf(), GeckoConfigRepository, null, false, 16863).isSupported) {
            return
        }
        // A null list from the repository leaves every timestamp untouched.
        GeckoConfigRepository.getGeckoProxyList()?.forEach {
            if (PatchProxy.proxy(arrayOf(), it, null, false, 16881).isSupported) {
                return@forEach
            }
            val currentTimeMillis = System.currentTimeMillis()
            // at most once every ten minutes per channel
            if (currentTimeMillis - it.lastUpdateTime < 600_000L) {
                return@forEach
            }
            // Example: with a last stamp of 0 and a current time of 700000 ms, the gap exceeds
            // 600000, so the stamp becomes 700000. A call at 900000 is then skipped.
            it.lastUpdateTime = currentTimeMillis
        }
    }

    /**
     * Returns null at once for a null or empty URL, when GeckoEnableChecker reports disabled, or
     * when no list is registered for the config.
     */
    fun interceptRequest(config: OfflineGeckoConfig, view: WebView, url: String?): WebResourceResponse? {
        val proxyResult = PatchProxy.proxy(arrayOf(config, view, url), this, null, false, 16856)
        if (proxyResult.isSupported) {
            return proxyResult.result as WebResourceResponse?
        }
        if (url.isNullOrEmpty() || !GeckoEnableChecker.isEnabled()) {
            return null
        }
        val dataSources = dataSourcesByConfig[config] ?: return null
        for (source in dataSources) {
            // A supported per-source proxy result replaces that source's whole lookup, including
            // the URL rewrite.
            val sourceProxyResult = PatchProxy.proxy(arrayOf(url), source, null, false, 16845)
            val response: WebResourceResponse? = if (sourceProxyResult.isSupported) {
                sourceProxyResult.result as WebResourceResponse?
            } else {
                try {
                    val channelConfig = source.config
                    val channelUrl = source.buildChannelUrl(url, channelConfig.pathsPattern, channelConfig.channel)
                    if (channelUrl != null) {
                        val client = source.geckoClient
                        // When debugLog is false, loaded stays null and the request is logged as a
                        // failed intercept.
                        val loaded: WebResourceResponse? = if (client.debugLog) {
                            try {
                                client.resourceLoader.loadResponse(null, channelUrl)
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                        if (loaded == null) {
                            LogDelegator.d("CommonGeckoWebDataSource", "${source.config.channel} intercept failed: $url")
                            LogDelegator.d("CommonGeckoWebDataSource", "trackGeckoLoadFailed: $url")
                        }
                        loaded
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    // Any other exception, for example during the URL rewrite, is logged as an
                    // error, and the loop goes on to the next source.
                    LogDelegator.e("CommonGeckoWebDataSource", e,
                        "${source.config.channel} shouldInterceptRequest error: $url")
                    null
                }
            }
            if (response != null) {
                return response
            }
        }
        return null
    }

}
