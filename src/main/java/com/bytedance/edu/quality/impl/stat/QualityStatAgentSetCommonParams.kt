/*
 * Stores a params map in the shared scene params registry under the business type, replacing any
 * earlier map for that type.
 */
package com.bytedance.edu.quality.impl.stat

import app.tracker.impl.TrackerRegistry

internal class QualityStatAgentSetCommonParams(
    private val businessType: String,
    private val paramsMap: Map<String, Any>
) : (Long) -> Unit {
    override fun invoke(bizTs: Long) {
        TrackerRegistry.sceneParams[businessType] = paramsMap
    }
}
