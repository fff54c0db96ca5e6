/*
 * Service contract for tracking events. It offers a per-event sampling check and two ways to send
 * an event: one with a single params object, and one with an integer status plus three optional
 * JSON parts.
 */
package com.bytedance.edu.config.api

import com.bytedance.news.common.service.manager.IService

import org.json.JSONObject

interface ITracker : IService {

    fun isSample(event: String): Boolean

    fun teaTrackEvent(serviceName: String, params: JSONObject)

    fun slardarTrackEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    )

}
