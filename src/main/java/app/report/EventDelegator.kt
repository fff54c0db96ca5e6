package app.report

import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import org.json.JSONObject

/**
 * Hands SDK events to the app's tracker.
 */
object EventDelegator {
    @JvmStatic
    fun event(name: String?, params: JSONObject?) {
        if (name != null) {
            EcpTrackDelegate.onEventV3(name, params ?: JSONObject(), false)
        }
    }
}
