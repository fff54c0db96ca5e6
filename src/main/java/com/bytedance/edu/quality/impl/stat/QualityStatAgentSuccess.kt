/*
 * Closes a full tracker as successful: its duration is set from the invocation timestamp, then
 * success is reported with the params.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.FullTracker

//成功埋点
internal class QualityStatAgentSuccess(private val quality: Marker, private val params: Map<String, Any>?) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        if (quality is FullTracker) {
            quality.setDuration(bizTs)
            quality.reportSuccess(params)
        }
    }
}
