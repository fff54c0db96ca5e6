package app.base.monitor

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import org.json.JSONObject

/**
 * Sends a monitor event (service, status, category, metric, extra log) through the app's SDK
 * monitor.
 */
object MonitorReporter {
    private const val APP_MONITOR = "ecp"

    @JvmStatic
    fun monitorEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        val categoryWithStatus = JSONObject(category?.toString() ?: "{}").put("status", status)
        SDKMonitorUtils.b(APP_MONITOR).n(serviceName, categoryWithStatus, metric, extraLog)
    }
}
