/*
 * Singleton ITracker that passes every call, with its arguments unchanged, to the ITracker
 * implementation found through AppUtils.getServiceImpl.
 */
package com.bytedance.edu.config.api

import app.support.utils.AppUtils

import org.json.JSONObject

object TrackerDelegate : ITracker {
    /**
     * Looked up once, when the object is first initialised, and reused by every later call. An
     * implementation registered after that point is never seen here.
     */
    private val delegate = AppUtils.getServiceImpl(ITracker::class.java)

    override fun isSample(event: String): Boolean {
        return delegate.isSample(event)
    }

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
}
