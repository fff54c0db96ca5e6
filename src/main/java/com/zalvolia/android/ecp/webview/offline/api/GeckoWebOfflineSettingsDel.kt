/*
 * Singleton that forwards every IGeckoWebOfflineSettings call unchanged to an implementation
 * looked up once through the service manager's impl function, so callers can use the object
 * directly instead of looking the service up themselves.
 */
package com.zalvolia.android.ecp.webview.offline.api

import com.bytedance.news.common.service.manager.ext.impl

import webview.offline.datasource.OfflineDataSourceConstants

object GeckoWebOfflineSettingsDel:IGeckoWebOfflineSettings {

    /**
     * Resolved when the object is first initialized; if impl returns null, !! throws a
     * NullPointerException during that initialization, so the first use of any method fails.
     */
    private val delegate: IGeckoWebOfflineSettings = impl(IGeckoWebOfflineSettings::class)!!


    override fun enableDebug() {
        delegate.enableDebug()
    }

    override fun setGeckoEnable(enabled: Boolean) {
        delegate.setGeckoEnable(enabled)
    }

    override fun isGeckoEnable(): Boolean {
        return delegate.isGeckoEnable()
    }

    override fun clearConfig(bizType: String) {
        delegate.clearConfig(bizType)
    }

    override fun setConfig(bizType: String, config: OfflineDataSourceConstants) {
        delegate.setConfig(bizType, config)
    }

    override fun appendConfigAtBehind(bizType: String, config: OfflineDataSourceConstants) {
        delegate.appendConfigAtBehind(bizType, config)
    }

    override fun appendConfigAtFront(bizType: String, config: OfflineDataSourceConstants) {
        delegate.appendConfigAtFront(bizType, config)
    }

    override fun getGeckoRootDir(): String {
        return delegate.getGeckoRootDir()
    }

    override fun refreshGecko() {
        delegate.refreshGecko()
    }


}
