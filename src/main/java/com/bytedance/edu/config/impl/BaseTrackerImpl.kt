/*
 * Implements ITracker by forwarding each call, with its arguments unchanged, to a library
 * component: sampling checks go to the APM delegate, monitor events to MonitorReporter and
 * analytics events to TeaEventReporter.
 */
package com.bytedance.edu.config.impl

import app.analytics.event.report.tea.TeaEventReporter
import app.base.monitor.MonitorReporter
import com.bytedance.apm.internal.ApmDelegate
import com.bytedance.edu.config.api.ITracker
import org.json.JSONObject

class BaseTrackerImpl(): ITracker {

    override fun isSample(event: String): Boolean {
        return ApmDelegate.e_2.a.c(event)
    }

    override fun slardarTrackEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        // Returns the reporter call's result directly, so the event is neither filtered nor
        // modified here.
        return MonitorReporter.monitorEvent(serviceName, status, category, metric, extraLog)
    }

    override fun teaTrackEvent(serviceName: String, params: JSONObject) {
        return TeaEventReporter.onEvent(serviceName, params)
    }

}
