/*
 * Startup task that configures SmartRouter with the "ecp" name, initializes it with the app
 * context and installs SmartRouterErrorHandler as its error listener, in that order.
 */
package com.zalvolia.android.ecp.task

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.router.SmartRouter

import app.floatwindow.SmartRouterErrorHandler
import app.init.tasks.model.TaskRunnable

class SmartRouterInitTask : TaskRunnable() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14393).isSupported) return
        SmartRouter.configRouter("ecp")
        SmartRouter.init(AppConfigDelegate.getContext())
        SmartRouter.setOnErrorListener(SmartRouterErrorHandler)
    }
}
