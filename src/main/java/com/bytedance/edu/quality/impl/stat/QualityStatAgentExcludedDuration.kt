/*
 * Adds the given excluded duration to a TransactionEventReporter's transaction; the timestamp
 * argument is ignored.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.api.Marker
import quality.model.impl.TransactionEventReporter
import app.tracker.impl.TrackerExecutor

/**
 * 增加不包含时间
 */class QualityStatAgentExcludedDuration(
    private val quality: Marker,
    private val excludedDuration: Long
) : (Long) -> Unit {
    override fun invoke(ts: Long) {
        if (quality is TransactionEventReporter) {
            val transaction = quality.transaction
            // The amount is added only on the tracker thread; a call from any other thread drops
            // it.
            if (TrackerExecutor.isOnTrackerThread()) {
                transaction.excludedDuration += excludedDuration
            }
        }
    }
}
