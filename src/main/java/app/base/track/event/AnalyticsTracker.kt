package app.base.track.event

import com.bytedance.edu.config.api.ITrackerManager
import org.json.JSONObject

/**
 * Tracks an event through the given tracker manager, with the parameters a caller leaves out
 * defaulted.
 */
object AnalyticsTracker {

    @JvmStatic
    fun trackEvent(
        manager: ITrackerManager,
        serviceName: String,
        status: Int = 0,
        params: JSONObject? = null,
        metric: JSONObject? = null,
        extraLog: JSONObject? = null
    ) {
        manager.trackEvent(serviceName, status, params, metric, extraLog)
    }
}
