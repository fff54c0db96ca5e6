package lib.base.monitor

import app.base.monitor.MonitorReporter
import org.json.JSONObject

/**
 * Reports each finished API call (its duration, status, host and log info) to the app monitor.
 */
object ApiMonitor {
    private const val SERVICE_API = "api_all"

    @JvmStatic
    fun monitorApi(
        sendTime: Long,
        receiveTime: Long,
        apiName: String?,
        remoteIp: String?,
        cdnHost: String?,
        status: Int,
        logInfo: JSONObject?
    ) {
        val category = JSONObject().put("api", apiName ?: "").put("host_ip", remoteIp ?: "").put("cdn_host", cdnHost ?: "")
        val metric = JSONObject().put("duration", receiveTime - sendTime)
        MonitorReporter.monitorEvent(SERVICE_API, status, category, metric, logInfo)
    }

    @JvmStatic
    fun copyJson(json: JSONObject?): JSONObject = JSONObject(json?.toString() ?: "{}")
}
