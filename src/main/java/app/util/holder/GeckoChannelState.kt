/*
 * Keeps per-channel state and builds a client config for one channel. channelName and
 * lazyClientConfig are lateinit, so they must be assigned before they are read. lastUpdateTime is
 * volatile so that the throttle in GeckoWebDataSourceRegistry.touchConfigs sees writes made on
 * other threads.
 */
package app.util.holder

import app.gecko2.GeckoClientConfig
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import java.io.File

class GeckoChannelState {
    lateinit var channelName: String
    lateinit var lazyClientConfig: Lazy<*>
    /**
     * Zero means never stamped, so the first ten-minute check in touchConfigs passes for a fresh
     * state.
     */
    @Volatile
    var lastUpdateTime: Long = 0

    fun createGeckoClientConfig(channel: String): GeckoClientConfig {
        // When the proxy reports isSupported, its result is returned in place of the config built
        // below.
        val proxyResult = PatchProxy.proxy(arrayOf(channel), this, null, false, 16882)
        if (proxyResult.isSupported) {
            return proxyResult.result as GeckoClientConfig
        }
        val context = AppConfigDelegate.context
        val builder = GeckoClientConfig.Builder(context)
        // The channel name is used as both the root directory list and the access key list.
        val accessKeyList = listOf("$channel")
        return builder
            .rootDirs(accessKeyList)
            .accessKeys(accessKeyList)
            .appVersion(AppConfigDelegate.versionName)
            .rootDir(File(GeckoPaths.cacheDir))
            .hostName("resource-sync.example")
            .appId(AppConfigDelegate.aid.toLong())
            .geckoListener(OfflineInitializer())
            .build()
    }

}
