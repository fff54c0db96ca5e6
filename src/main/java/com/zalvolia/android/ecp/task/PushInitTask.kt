/*
 * Startup task that hands the Application to PushDelegator.init, and skips it entirely when
 * PatchProxy reports the call as supported.
 */
package com.zalvolia.android.ecp.task

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.push.api.PushDelegator

import app.init.tasks.model.TaskRunnable

class PushInitTask : TaskRunnable() {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14379).isSupported) return
        PushDelegator.init(AppConfigDelegate.getApplication())
    }
}
