/*
 * Data-loader callbacks for the video engine. Most return fixed defaults or do nothing: libraries
 * count as loaded, there is no checksum, no custom headers and an empty API string. The two log
 * callbacks forward engine logs, one to AppLog's misc log and one to the SDK monitor for this
 * app's id.
 */
package app.player.view

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.ss.android.common.applog.AppLog
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.DataLoaderListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.DataLoaderCDNLog
import org.json.JSONObject

internal class VideoDataLoaderListener : DataLoaderListener {

    /**
     * The app id is read once, at construction, and reused for every monitor lookup.
     */
    private val appId = AppConfigDelegate.getAid().toString()

    override fun loadLibrary(name: String?): Boolean {
        return true
    }

    override fun getCheckSumInfo(str: String?): String? {
        return null
    }

    /**
     * A new empty map is returned on each call, so callers never share one instance.
     */
    override fun getCustomHttpHeaders(str: String?): HashMap<String, String> {
        return HashMap()
    }

    override fun apiStringForFetchVideoModel(
        map: MutableMap<String, String>?,
        str: String?,
        resolution: Resolution?
    ): String {
        return ""
    }

    override fun dataLoaderError(videoId: String?, errorType: Int, error: com.ss.ttvideoengine.utils.Error?) {
    }

    override fun onNotify(what: Int, code: Long, parameter: Long, info: String?) {
    }

    override fun onLoadProgress(loadProgress: DataLoaderHelper.DataLoaderTaskLoadProgress?) {
    }

    override fun onTaskProgress(progress: DataLoaderHelper.DataLoaderTaskProgressInfo?) {
    }

    override fun onNotifyCDNLog(log: DataLoaderCDNLog?) {
    }

    override fun onNotifyCDNLog(log: JSONObject?) {
    }

    override fun authStringForFetchVideoModel(str: String?, resolution: Resolution?): String {
        return ""
    }

    /**
     * Exceptions from recording are caught and printed, so a logging failure never reaches the
     * engine.
     */
    override fun onLogInfo(what: Int, logType: String?, log: JSONObject?) {
        try {
            AppConfigDelegate.getContext()
            AppLog.recordMiscLog(logType, log)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLogInfoToMonitor(what: Int, logType: String?, log: JSONObject?) {
        // When no monitor is returned for the app id, the log is dropped silently.
        val monitor: SDKMonitor? = SDKMonitorUtils.b(appId)
        monitor?.n(logType, log, null, null)
    }
}
