/*
 * Reports a tagged event through a tracker, marking its start at the timestamp given on invocation
 * before it sends the tag and params.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.Tracker

//事件埋点
internal class QualityStatAgentEventTag(private val event: Marker, private val tag: String, private val params: Map<String, Any>?) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        if (event is Tracker) {
            event.markStart(bizTs)
            event.reportEvent(tag, params)
        }
    }
}
