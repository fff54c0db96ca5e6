/*
 * Handles the result of the announcement config request. On success it writes the returned tabs
 * into NoticeConfigLoader.tabs. On success or failure it reports a "net_query_time" event with the
 * elapsed time, the status code and message, and a fixed query path and page. The start time has
 * to be taken before the request is sent for the duration to make sense.
 */
package com.zalvolia.android.ecp.notice.api

import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.GetAnnouncementConfigResp
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import app.rpc.core.invoke.RpcCallback
import org.json.JSONObject

/**
 * startTime is a currentTimeMillis value, and duration is now minus startTime, so a request sent
 * at 1000 and answered at 1350 reports 350.
 */
class ConfigQueryCallback(private val startTime: Long) : RpcCallback<GetAnnouncementConfigResp> {
    override fun onSuccess(response: GetAnnouncementConfigResp?) {
        val resp = response as GetAnnouncementConfigResp?
        NoticeConfigLoader.tabs.value = resp?.tabs
        EcpTrackDelegate.reportEventOrDefault(
            "net_query_time", JSONObject().apply {
                put("duration", System.currentTimeMillis() - startTime)
                put("search_key", "")
                // -1 marks a response with no baseResp.
                put("status_code", resp?.baseResp?.statusCode ?: -1)
                put("status_message", resp?.baseResp?.statusMessage)
                put("query_url", "/api/v1/announcement/get_config")
                put("page", "//applink-ecp.byted.edu/announcement/open")
            }
        )
    }

    override fun onFailure(exception: RpcException) {
        EcpTrackDelegate.reportEventOrDefault(
            "net_query_time", JSONObject().apply {
                put("duration", System.currentTimeMillis() - startTime)
                put("search_key", "")
                // Failures report the exception's own code and message instead of the server's
                // status.
                put("status_code", exception.code)
                put("status_message", exception.localizedMessage)
                put("query_url", "/api/v1/announcement/get_config")
                put("page", "//applink-ecp.byted.edu/announcement/open")
            }
        )
    }
}
