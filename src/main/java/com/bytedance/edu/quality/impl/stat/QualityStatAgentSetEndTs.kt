/*
 * Sets a duration tracker's duration from the timestamp captured at construction and ignores the
 * monitor time passed on invocation.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.DurationTracker

internal class QualityStatAgentSetEndTs(private val quality: Marker, private val bizTs: Long) : (Long) -> Unit {
    override fun invoke(currentMonitorTime: Long) {
        if (quality is DurationTracker) {
            quality.setDuration(bizTs)
        }
    }
}
