/*
 * Singleton ITrackerManager that sends all four tracking calls, arguments unchanged, to the
 * ITrackerManager implementation returned by AppUtils.getServiceImpl. It adds no checks, defaults
 * or state of its own.
 */
package com.bytedance.edu.config.api

import app.support.utils.AppUtils

import org.json.JSONObject

object TrackerManagerDelegator : ITrackerManager {

    /**
     * Assigned once, when the object is first initialised, and shared by every method afterwards.
     * Swapping the registered implementation later has no effect here.
     */
    private val delegate = AppUtils.getServiceImpl(ITrackerManager::class.java)

    override fun teaTrackEvent(serviceName: String, params: JSONObject) {
        delegate.teaTrackEvent(serviceName, params)
    }

    override fun slardarTrackEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        delegate.slardarTrackEvent(serviceName, status, category, metric, extraLog)
    }

    /**
     * This overload differs from slardarTrackEvent only in having no status argument. Kotlin picks
     * it by argument count, for example four arguments rather than five.
     */
    override fun teaTrackEvent(
        serviceName: String,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        delegate.teaTrackEvent(serviceName, category, metric, extraLog)
    }

    override fun trackEvent(
        serviceName: String, status: Int, category: JSONObject?,
        metric: JSONObject?, extraLog: JSONObject?
    ) {
        delegate.trackEvent(serviceName, status, category, metric, extraLog)
    }
}
