/*
 * Wraps one OfflineConfig: its per-channel source configs are indexed by channel name in a
 * concurrent map at construction. A Gecko client is prepared lazily for the config's channel, with
 * downloads and callbacks on the shared IO pool.
 */
package com.bytedance.edu.geckowrapper.impl

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.threadpool.api.EduThreadPool
import app.contract.Marker
import app.gecko.GeckoAppConfig
import app.gecko.GeckoPaths
import app.gecko2.GeckoClient
import app.gecko2.GeckoConfig
import app.info.offline.OfflineConfig
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class WebViewOfflineDataSource(val config: OfflineConfig) : Marker {
    /**
     * Nothing is built until _geckoClient.value is first read; lazy then builds it once under its
     * default synchronized mode.
     */
    private val _geckoClient : Lazy<GeckoClient> = lazy {
        val configBuilder = GeckoConfig.Builder(AppConfigDelegate.context)
        configBuilder.channels = listOf(config.channelName)
        configBuilder.bundledChannels = listOf(config.channelName)
        configBuilder.host = config.pathsPattern
        configBuilder.deviceId = config.deviceId
        configBuilder.geckoDir = File(GeckoPaths.geckoDir)
        configBuilder.hostName = "gecko.snssdk.com"
        // The same numeric app id is given to both the builder and its GeckoAppConfig.
        configBuilder.appId = config.appId.toLong()
        configBuilder.appConfig = GeckoAppConfig(config.appId.toLong())
        configBuilder.downloadExecutor = EduThreadPool.io()
        configBuilder.callbackExecutor = EduThreadPool.io()
        val geckoConfig = GeckoConfig(configBuilder, null)
        return@lazy GeckoClient.create(geckoConfig)
    }

    /**
     * ConcurrentHashMap allows reads and writes from several threads without outside locking.
     */
    private val localCache: MutableMap<String, OfflineConfig.ChannelOfflineDataSourceConfig>
    private val localCacheTimeStamp : AtomicLong

    init {
        localCache = ConcurrentHashMap()
        // Keyed by channel name; a duplicate name keeps the later config.
        for (sourceConfig in config.sourceConfigs) {
            localCache[sourceConfig.channelName] = sourceConfig
        }
        // Starts at zero.
        localCacheTimeStamp = AtomicLong(0)
    }
}
