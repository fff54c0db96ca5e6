/*
 * Startup task that initializes QualityStatDelegator with a QualityConfig pairing
 * NetworkStateChecker for connectivity and DefaultSceneLevel, whose user tag id is -1.
 */
package com.zalvolia.android.ecp.task

import com.bytedance.edu.quality.api.QualityStatDelegator
import com.bytedance.hotfix.PatchProxy

import app.info.network.QualityConfig
import app.init.tasks.model.TaskRunnable

class QualitySceneInitTask : TaskRunnable() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14382).isSupported) return
        QualityStatDelegator.init(QualityConfig(NetworkStateChecker(), DefaultSceneLevel()))
    }
}
