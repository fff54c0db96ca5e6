/*
 * Passes offline web settings through to shared holders. Business configs are written into
 * ResourceRegistry, imported here as GeckoConfigManager, and the enable flag goes into the local
 * store. The root directory is read from GeckoPaths, and debug setup goes to each Gecko client
 * holder. The class keeps no state of its own, so every call acts at once on those shared objects.
 */
package com.zalvolia.android.ecp.webview.offline

import com.zalvolia.android.ecp.webview.offline.api.IGeckoWebOfflineSettings
import webview.offline.datasource.OfflineDataSourceConstants
import com.zalvolia.android.ecp.webview.offline.gecko.GeckoClientManager
import app.util.holder.ResourceRegistry as GeckoConfigManager
import app.util.holder.GeckoEnableChecker
import app.util.holder.GeckoPaths
import app.util.holder.GeckoWebDataSourceRegistry
import com.dallaren.android.eb.store.api.LocalStoreDelegator

import g.e.k.e0.b

class GeckoWebOfflineSettings : IGeckoWebOfflineSettings {

    override fun setConfig(businessName: String, config: OfflineDataSourceConstants) {
        // putNew is used here, while the two append methods call add with a front-or-back flag.
        GeckoConfigManager.putNew(businessName, config)
    }

    override fun appendConfigAtFront(businessName: String, config: OfflineDataSourceConstants) {
        // true places the config ahead of the configs already held for this business.
        // appendConfigAtBehind passes false.
        GeckoConfigManager.add(businessName, config, true)
    }

    override fun appendConfigAtBehind(businessName: String, config: OfflineDataSourceConstants) {
        GeckoConfigManager.add(businessName, config, false)
    }

    override fun clearConfig(bizType: String) {
        // This removes the entry straight from configMap instead of going through a
        // ResourceRegistry method.
        GeckoConfigManager.configMap.remove(bizType)
    }

    override fun refreshGecko() {
        GeckoWebDataSourceRegistry.touchConfigs()
    }

    /**
     * The flag is written under admin_gecko_enable in the ex.sp.admin store. isGeckoEnable does
     * not read this store here and asks GeckoEnableChecker instead.
     */
    override fun setGeckoEnable(enabled: Boolean) {
        LocalStoreDelegator.putBoolean("ex.sp.admin", "admin_gecko_enable", enabled)
    }

    override fun isGeckoEnable(): Boolean {
        return GeckoEnableChecker.isEnabled()
    }

    override fun getGeckoRootDir(): String {
        return GeckoPaths.cacheDir
    }

    override fun enableDebug() {
        // When there is no holder list, the safe call does nothing. Otherwise each holder gets b.k
        // with its client and a check request built from its access key, and an Exception from one
        // holder does not stop the rest.
        GeckoClientManager.getClientHolders()?.forEach { holder ->
            try {
                b.k(holder.client, holder.buildCheckRequest(holder.accessKey))
            } catch (e: Exception) {
                // Debug setup failures are ignored
            }
        }
    }
}
