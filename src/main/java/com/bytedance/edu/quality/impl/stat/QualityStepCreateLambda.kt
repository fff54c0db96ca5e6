/*
 * Resets a step reporter's extra params so they hold exactly the given common params.
 */
package com.bytedance.edu.quality.impl.stat

import quality.model.impl.StepReporter

class QualityStepCreateLambda(val qualityStep: StepReporter, private val commonParams: Map<String, Any>?) : () -> Unit {
    override fun invoke() {
        qualityStep.extras.params.clear()
        // With a null map the params stay empty, since they were cleared first.
        if (commonParams != null) {
            qualityStep.extras.params.putAll(commonParams)
        }
    }
}
