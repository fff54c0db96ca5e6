/*
 * Reports a named event through a new EventTracker, created on each invocation and started at the
 * given timestamp.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.impl.EventTracker

class QualityStatAgentReport(private val event: String, private val paramsMap: Map<String, Any>?): (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        val eventTracker = EventTracker(eventName = event)
        eventTracker.markStart(bizTs)
        eventTracker.report(paramsMap)
    }
}
