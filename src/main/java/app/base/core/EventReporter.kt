package app.base.core

import com.bytedance.edu.config.api.TrackerManagerDelegator
import org.json.JSONObject

/**
 * Reports a monitored event (status 0) with its category, metric and extra log.
 */
object EventReporter {
    @JvmStatic
    fun report(event: String, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        TrackerManagerDelegator.slardarTrackEvent(event, 0, category, metric, extraLog)
    }
}
