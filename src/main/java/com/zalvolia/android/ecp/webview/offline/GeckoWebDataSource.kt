/*
 * Keeps a list of GeckoDataSource objects for each OfflineGeckoConfig in the shared
 * GeckoWebDataSourceRegistry map and serves WebView resource requests through that registry.
 * onCreateDataSource builds the list once per config, onDestroyDataSource removes it and releases
 * each entry, and getWebResourceResponse hands the request to the registry's interceptRequest. Any
 * config that is not an OfflineGeckoConfig is ignored, and for such a config
 * getWebResourceResponse returns null.
 */
package com.zalvolia.android.ecp.webview.offline

import android.os.Parcelable
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.webview.offline.api.IGeckoWebDataSource
import com.zalvolia.android.ecp.webview.offline.api.OfflineGeckoConfig
import com.zalvolia.android.ecp.webview.offline.gecko.GeckoConfigManagerGetChannelCacheConfig
import com.zalvolia.android.ecp.webview.offline.gecko.GeckoConfigManagerGetLocalChannelCacheConfigs
import app.util.holder.GeckoDataSource
import app.util.holder.ResourceRegistry
import app.util.holder.GeckoWebDataSourceRegistry

class GeckoWebDataSource : IGeckoWebDataSource {

    /**
     * Every new instance calls touchConfigs on the shared registry, the same call that
     * refreshGecko in GeckoWebOfflineSettings makes.
     */
    init {
        GeckoWebDataSourceRegistry.touchConfigs()
    }

    override fun onCreateDataSource(config: Parcelable?) {
        if (config is OfflineGeckoConfig) {
            LogDelegator.d(TAG, "initWebOffline")
            // A later create with an equal config keeps the existing list, because the map is
            // keyed by the config's equals and hashCode.
            if (GeckoWebDataSourceRegistry.dataSourcesByConfig[config] == null) {
                val proxies = ArrayList<GeckoDataSource>()
                val bizType = config.bizType
                val enableCache = config.useAll
                // This is a var because a non-empty channel result replaces it. For example, if
                // the local lookup gives two configs and the channel lookup gives one, only one
                // GeckoDataSource is built.
                var cacheConfigs = ResourceRegistry.collect(bizType, enableCache, GeckoConfigManagerGetLocalChannelCacheConfigs)
                val channelConfigs = ResourceRegistry.collect(bizType, enableCache, GeckoConfigManagerGetChannelCacheConfig)
                // Channel configs win over the local ones when there are any
                if (!channelConfigs.isNullOrEmpty()) {
                    cacheConfigs = channelConfigs
                }
                // When both lookups give null, the list stays empty but is still stored, so later
                // creates for this config do not retry.
                cacheConfigs?.forEach { proxies.add(GeckoDataSource(it)) }
                GeckoWebDataSourceRegistry.dataSourcesByConfig[config] = proxies
            }
        }
    }

    override fun onDestroyDataSource(config: Parcelable?) {
        if (config is OfflineGeckoConfig) {
            LogDelegator.d(TAG, "releaseWebOffline")
            // remove returns null when the config was never created, and in that case nothing is
            // released.
            GeckoWebDataSourceRegistry.dataSourcesByConfig.remove(config)?.forEach { it.release() }
        }
    }

    override fun getWebResourceResponse(
        view: WebView,
        url: String,
        config: Parcelable?,
    ): WebResourceResponse? {
        return if (config is OfflineGeckoConfig) {
            try {
                // Any Throwable from interception is logged with the URL and turned into null, the
                // same result as an unintercepted request.
                val res = GeckoWebDataSourceRegistry.interceptRequest(config, view, url)
                if (res != null) {
                    LogDelegator.d(TAG, "CommonGeckoWebDataSource yIntercept: url-> $url")
                } else {
                    LogDelegator.d(TAG, "CommonGeckoWebDataSource nIntercept: url-> $url")
                }
                res
            } catch (throwable: Throwable) {
                LogDelegator.e(TAG, "CommonGeckoWebDataSource error: $url, ${throwable.message}")
                null
            }
        } else {
            null
        }
    }

    companion object {
        /**
         * Log lines appear under this tag, not under the class name.
         */
        const val TAG = "CommonGeckoWebDataSource"
    }
}
