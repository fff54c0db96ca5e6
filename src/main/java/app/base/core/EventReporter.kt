package app.base.core

import com.bytedance.edu.monitor.SlardarMonitorDelegator
import org.json.JSONObject

/**
 * Sends a monitor event (no status of its own) to the registered monitor service.
 */
object EventReporter {

    @JvmStatic
    fun report(serviceName: String, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        SlardarMonitorDelegator.monitorStatusAndEvent(serviceName, 0, category, metric, extraLog)
    }
}
