/*
 * When run, writes one failed API call to the error log under the tag ApiError: its status, API
 * name, remote IP, log info, and receiveTime minus sendTime as the cost.
 */
package lib.base.monitor

import com.bytedance.edu.log.api.LogDelegator
import org.json.JSONObject

/**
 * Logs one failed API call.
 */
open class ApiErrorTask(
    val sendTime: Long,
    val receiveTime: Long,
    val apiName: String?,
    val remoteIp: String?,
    val cdnHost: String?,
    val status: Int,
    val logInfo: JSONObject?
) : Runnable {
    override fun run() {
        LogDelegator.e("ApiError", "status=$status api=$apiName ip=$remoteIp cost=${receiveTime - sendTime} info=$logInfo")
    }
}
