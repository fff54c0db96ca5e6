package app.base.track.event

import com.bytedance.edu.config.api.ITrackerManager
import org.json.JSONObject

/**
 * Tracking calls with their defaults filled in: status 0, no params.
 */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(manager: ITrackerManager, event: String, value: Int = 0, params: JSONObject? = null) {
        manager.trackEvent(event, value, params, null, null)
    }
}
