/*
 * Closes a full tracker as failed: its duration is set from the invocation timestamp, then the
 * failure is reported with the error number, tips and params.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import app.tracker.impl.FullTracker

//失败埋点
internal class QualityStatAgentFail(
    private val quality: Marker,
    private val errorNo: Int,
    private val errorTips: String,
    private val params: Map<String, Any>?
) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        if (quality is FullTracker) {
            quality.setDuration(bizTs)
            quality.reportFailure(errorNo, errorTips, params)
        }
    }
}
