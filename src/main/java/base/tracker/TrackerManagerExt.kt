package base.tracker

import com.bytedance.edu.config.api.ITrackerManager
import org.json.JSONObject

/**
 * Tracks an event with a status (0 by default) and its params as the event's category.
 */
fun ITrackerManager.trackEvent(serviceName: String, status: Int = 0, paramsObj: JSONObject? = null) {
    trackEvent(serviceName, status, paramsObj, null, null)
}
