/*
 * Replaces the parent's log line with an upload. Run sends an api_error monitor event carrying the
 * call's status, with the API name and remote IP as categories (null becomes an empty string) and
 * receiveTime minus sendTime as the duration.
 */
package lib.base.monitor

import app.base.monitor.MonitorReporter
import org.json.JSONObject

/**
 * Uploads one failed API call as its own monitor event.
 */
class ApiErrorUploadTask(
    sendTime: Long,
    receiveTime: Long,
    apiName: String?,
    remoteIp: String?,
    cdnHost: String?,
    status: Int,
    logInfo: JSONObject?
) : ApiErrorTask(sendTime, receiveTime, apiName, remoteIp, cdnHost, status, logInfo) {
    override fun run() {
        val category = JSONObject().put("api", apiName ?: "").put("host_ip", remoteIp ?: "")
        MonitorReporter.monitorEvent("api_error", status, category, JSONObject().put("duration", receiveTime - sendTime), logInfo)
    }
}
