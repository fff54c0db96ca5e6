/*
 * Reports a duration event: the tracker's start is marked at the invocation timestamp, then the
 * duration supplied at construction is sent with the params.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.Tracker

/**
 * 耗时事件
 */
internal class QualityStatAgentEventCost(private val event: Marker, private val duration: Long, private val params: Map<String, Any>?) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        if (event is Tracker) {
            event.markStart(bizTs)
            event.reportDuration(duration, this.params)
        }
    }
}
