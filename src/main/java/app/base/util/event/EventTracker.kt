package app.base.util.event

import com.bytedance.edu.config.api.TrackerManagerDelegator
import org.json.JSONObject

/**
 * Tracks a named event with no parameters through the app's tracker.
 */
object EventTracker {
    @JvmStatic
    fun track(event: String) {
        TrackerManagerDelegator.teaTrackEvent(event, JSONObject())
    }
}
