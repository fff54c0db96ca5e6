/*
 * Opens a full tracker: it marks the start at the invocation timestamp, then reports the start
 * with the given params.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.FullTracker

internal class QualityStatAgentStart(private val quality: Marker, private val params: Map<String, Any>?) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        if (quality is FullTracker) {
            quality.markStart(bizTs)
            quality.reportStart(params)
        }
    }
}
