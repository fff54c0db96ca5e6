/*
 * Routes tracking events to two channels according to the current tracker configuration.
 * trackEvent is the entry point: it logs the call, passes category to a common-params service,
 * then dispatches to the monitoring channel (open flag plus sampling) and to the analytics channel
 * (report flag). The analytics path flattens category, metric and extraLog into one JSON object
 * before sending it through TrackerDelegate.
 */
package com.bytedance.edu.config.impl

import com.bytedance.edu.config.api.ICommonParamsConfig
import com.bytedance.edu.config.api.ITrackerManager
import com.bytedance.edu.config.api.TrackerDelegate
import com.bytedance.edu.log.api.ILog
import com.bytedance.news.common.service.manager.ext.impl
import org.json.JSONObject

class TrackerManagerImpl : ITrackerManager {
    companion object {
        const val TAG_TRACKER = "tracker"
    }

    /**
     * Copies every top-level key of extraLog into params and overwrites keys already there. A null
     * extraLog leaves params unchanged.
     */
    private fun addJson(params:JSONObject, extraLog: JSONObject?) {
        extraLog?.let {
            val it = it.keys()
            while(it.hasNext()) {
                val key = it.next()
                params.put(key, extraLog.get(key))
            }
        }
    }

    override fun slardarTrackEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        TrackerDelegate.slardarTrackEvent(serviceName,status,category,metric,extraLog)
    }

    override fun teaTrackEvent(serviceName: String, params: JSONObject) {
        TrackerDelegate.teaTrackEvent(serviceName, params)
    }

    override fun teaTrackEvent(
        serviceName: String,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        // The merge order settles collisions: category is merged last, so extraLog {a:1} with
        // category {a:2} sends a:2.
        val params = JSONObject()
        addJson(params, extraLog)
        addJson(params, metric)
        addJson(params, category)
        teaTrackEvent(serviceName, params)
    }

    override fun trackEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        val trackConfig = TrackerConfigFactory.getTrackerConfig()

        // Sampling is evaluated once and the same result is used both for the log line and for the
        // gate below.
        val isSampleOpt = trackConfig.isSample(serviceName)
        impl(ILog::class)?.d(TAG_TRACKER,"serviceName " +
                "$serviceName isSample $isSampleOpt status $status extraLog $extraLog metric $metric category $category")

        // Called before either dispatch, so both channels receive the same category object
        // afterwards.
        impl(ICommonParamsConfig::class)?.addCommonParams(category)

        // The two gates are independent: with isOpen false and reporting enabled, only the
        // analytics event is sent.
        if (trackConfig.isOpen() && isSampleOpt) {
            slardarTrackEvent(serviceName,status,category,metric,extraLog)
        }

        if (trackConfig.isReportEnabled()) {
            teaTrackEvent(serviceName,category,metric,extraLog)
        }
    }
}
