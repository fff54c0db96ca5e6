/*
 * Service contract with four ways to send an event. The two teaTrackEvent overloads take either a
 * ready params object or optional category, metric and extraLog parts. slardarTrackEvent and
 * trackEvent take those parts plus an integer status.
 */
package com.bytedance.edu.config.api

import com.bytedance.news.common.service.manager.IService

import org.json.JSONObject

interface ITrackerManager : IService {

    fun teaTrackEvent(serviceName: String, params: JSONObject)

    fun slardarTrackEvent(
        serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?,
        extraLog: JSONObject?
    )

    fun teaTrackEvent(
        serviceName: String,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    )

    fun trackEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    )

}
