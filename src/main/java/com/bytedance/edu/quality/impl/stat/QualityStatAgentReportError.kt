/*
 * Reports an error under a fixed event name and records the caller's event name in the params
 * under the key event.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.ErrorInfo
import app.tracker.impl.EventTracker

class QualityStatAgentReportError(
    private val event: String,
    private val errorInfo: ErrorInfo,
    private val params: Map<String, Any>?
) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        val eventTracker = EventTracker(eventName = "esc_dev_report_error")
        eventTracker.markStart(bizTs)
        // Works on a copy, so the caller's map is left untouched; null params start from an empty
        // map.
        val map = params?.toMutableMap() ?: mutableMapOf()
        map["event"] = event
        eventTracker.reportError(errorInfo.errNo, errorInfo.errTips, map)
    }

}
