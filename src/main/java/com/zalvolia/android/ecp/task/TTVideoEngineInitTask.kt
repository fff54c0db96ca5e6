/*
 * Sets static video engine options before any playback: event logging and upload, network flags, a
 * shared network client, string values for DNS-related keys, log and data loader listeners, an
 * optional executor, and a cache directory.
 */
package com.zalvolia.android.ecp.task

import app.network.EduNetClient
import app.network.NetFlags
import app.network.VideoEngineLogListener
import app.player.view.VideoDataLoaderListener
import app.init.tasks.model.InitTaskRunnable
import app.floatwindow.VideoEventUploader
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.log.VideoEventManager
import com.ss.ttvideoengine.utils.EngineThreadPool
import com.ss.ttvideoengine.utils.TTVideoEngineLog

internal class TTVideoEngineInitTask: InitTaskRunnable() {
    override fun run() {
        VideoEventManager.instance.apply {
            setLoggerVersion(2)
            setUploader(VideoEventUploader.INSTANCE)
        }
        NetFlags.enabled = true
        NetFlags.debug = true
        val client = EduNetClient()
        // The cast to a nullable ThreadPoolExecutor lets a null pool through, and
        // setExecutorInstance is then skipped; a non-null pool of another type throws
        // ClassCastException here.
        val executor =
            com.bytedance.edu.threadpool.api.EduThreadPool.io() as java.util.concurrent.ThreadPoolExecutor?

        TTVideoEngine.setStringValue(108, "dns.google.com")
        TTVideoEngine.setStringValue(107, "dns-resolver.example")
        TTVideoEngine.setTTDNSServerHost("dns-resolver.example")
        TTVideoEngine.setGlobalNetworkClient(client)
        TTVideoEngineLog.setListener(VideoEngineLogListener)
        TTVideoEngine.setDataLoaderListener(VideoDataLoaderListener())
        if (executor != null) {
            EngineThreadPool.setExecutorInstance(executor)
        }
        // Uses the external cache when externalCacheDir is non-null, otherwise the internal
        // cacheDir; either way the path ends in /video_cache, e.g. <cacheDir>/video_cache.
        val baseFileDir =
            (AppConfigDelegate.getContext().externalCacheDir ?: AppConfigDelegate.getContext().cacheDir).toString() + "/video_cache"
        // Key 0 receives the cache path built just above.
        TTVideoEngine.setStringValue(0, baseFileDir)
        TTVideoEngine.setIntValue(1, 536870912)

    }
}
