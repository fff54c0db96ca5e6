/*
 * Service contract for reporting named events with JSON parameters, one overload taking an
 * enableMonitor flag.
 */
package com.zalvolia.android.ecp.monitor.api.tracker

import com.bytedance.news.common.service.manager.IService
import org.json.JSONException
import org.json.JSONObject

interface IEcpTracker : IService {
    @Throws(JSONException::class)
    fun monitorStatusAndEvent(event: String, params: JSONObject)

    fun onEventV3(event: String, params: JSONObject, enableMonitor: Boolean)
}
