/*
 * Installs the given quality config as the shared tracker config, replacing the previous one; the
 * timestamp is unused.
 */
package com.bytedance.edu.quality.impl.stat

import app.info.network.QualityConfig
import app.tracker.impl.TrackerRegistry

internal class QualityStatAgentSetConfig(private val qualityConfig: QualityConfig) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        TrackerRegistry.config = qualityConfig
    }
}
