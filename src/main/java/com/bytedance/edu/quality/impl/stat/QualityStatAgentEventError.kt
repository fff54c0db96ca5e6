/*
 * Reports an error event that carries the error number, tips and params given at construction,
 * after marking the tracker's start at the invocation timestamp.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.LoggableMarker
import app.tracker.impl.Tracker

//错误埋点
internal class QualityStatAgentEventError(
    private val event: LoggableMarker,
    private val errorNo: Int,
    private val errorTips: String,
    private val params: Map<String, Any>?
) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        if (event is Tracker) {
            event.markStart(bizTs)
            event.reportError(errorNo, errorTips, params)
        }
    }
}
