/*
 * Marks a start tracker's start at the timestamp captured at construction.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.StartTracker

internal class QualityStatAgentSetStartTs(private val quality: Marker, private val bizTs: Long) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        if (quality is StartTracker) {
            // this. selects the stored timestamp over the argument that has the same name.
            quality.markStart(this.bizTs)
        }
    }
}
