/*
 * Wraps one channel's resource client and rewrites page URLs onto that channel's cached paths. The
 * client is built once, during construction, from the ChannelCacheConfig.
 * GeckoWebDataSourceRegistry calls buildChannelUrl, then loads the rewritten URL through
 * geckoClient's resource loader.
 */
package app.util.holder

import android.net.Uri
import app.gecko.GeckoClient
import app.gecko.GeckoConfig
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.webview.offline.gecko.CacheInterceptProxyRelease
import java.io.File
import java.util.regex.Pattern

class GeckoDataSource(val config: ChannelCacheConfig) {
    /**
     * Built eagerly, so any exception thrown while setting up the client makes construction of
     * this source fail.
     */
    val geckoClient = createGeckoClient(config)

    private fun createGeckoClient(config: ChannelCacheConfig): GeckoClient {
        val context = AppConfigDelegate.context
        val geckoConfig = GeckoConfig.Builder(context).apply {
            accessKey(config.accessKey)
            pathFilter(config.pathsPattern)
            appVersion(AppConfigDelegate.versionName)
            rootDirs(mutableListOf(Uri.fromFile(File(GeckoPaths.cacheDir))))
            hostName("resource-sync.example")
            hostRegion("cn")
            forceCheck(false)
            deviceId(DefaultHolder.INSTANCE)
        }.build()
        return GeckoClient(geckoConfig).apply {
            // interceptRequest tries a load through this client only while debugLog is true.
            debugLog = true
        }
    }

    fun buildChannelUrl(url: String, patterns: List<Pattern>, channel: String): String? {
        val proxyResult = PatchProxy.proxy(arrayOf(url, patterns, channel), this, null, false, 16846)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        // Only for the ef_interactive channel, one ppt directory segment is removed before
        // matching.
        val fixedUrl = if (url.contains("/ef/ppt/ppt-ef.")
            && channel == "ef_interactive") {
            url.replace("/ef/ppt/ppt-ef.", "/ef/ppt-ef.")
        } else {
            url
        }
        val uri = Uri.parse(fixedUrl)
        // A missing path, or a path without a dot, gives -1, and such URLs are not rewritten.
        val lastDotIndex = uri.path?.lastIndexOf(".") ?: -1
        if (lastDotIndex < 0) {
            return null
        }
        val sb = StringBuilder()
        sb.append(uri.scheme).append("://").append(uri.host)
        // Uri.port is -1 when the URL gives no explicit port, so the colon is added only for an
        // explicit one.
        if (uri.port >= 0) {
            sb.append(":").append(uri.port)
        }
        sb.append(uri.path)
        val urlStr = sb.toString()
        // Patterns are tried in list order, and the first one whose matcher finds a match decides
        // the split point.
        return patterns
            .map { it.matcher(urlStr) }
            .asSequence()
            .firstOrNull { it.find() }
            ?.let {
                val firstPart = urlStr.substring(0, it.end())
                val secondPart = urlStr.substring(it.end())
                StringBuilder(firstPart).apply {
                    // A slash is added only where one is missing on either side, so a match ending
                    // in a slash yields no double slash.
                    if (!firstPart.endsWith("/")) {
                        append("/")
                    }
                    append(channel)
                    if (!secondPart.startsWith("/")) {
                        append("/")
                    }
                    append(secondPart)
                }.toString()
            }
    }

    /** Called when the data source goes: the package files its client opened are released. */
    fun release() {
        CacheInterceptProxyRelease(this).invoke()
    }
}
