/*
 * Resets a scene reporter's extra params so they hold exactly the given common params.
 */
package com.bytedance.edu.quality.impl.stat

import quality.model.impl.SceneReporter

class QualitySceneCreateLambda(val qualityScene: SceneReporter, private val commonParams: Map<String, Any>?) : () -> Unit {
    override fun invoke() {
        qualityScene.extras.params.clear()
        // A null map leaves the params empty, since they were cleared first.
        if (commonParams != null) {
            qualityScene.extras.params.putAll(commonParams)
        }
    }
}
