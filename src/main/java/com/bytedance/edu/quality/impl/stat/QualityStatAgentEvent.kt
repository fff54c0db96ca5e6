/*
 * Reports a plain event through a tracker whose start is marked at the timestamp given on
 * invocation.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.Tracker

//埋点上报
internal class QualityStatAgentEvent(
    private val event: Marker,
    private val params: Map<String, Any>?
) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        // A marker that is not a Tracker reports nothing.
        if (event is Tracker) {
            event.markStart(bizTs)
            event.report(params)
        }
    }
}
