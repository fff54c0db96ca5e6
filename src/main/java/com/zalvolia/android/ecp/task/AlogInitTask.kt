/*
 * Sets up logging with a debug flag taken from the app's FLAG_DEBUGGABLE bit, passing it to
 * LogSetup together with the ExPathDelegator.LOG path.
 */
package com.zalvolia.android.ecp.task

import android.content.pm.ApplicationInfo
import androidx.fragment.app.FragmentManager
import app.log.LogConfigModel
import app.log.factory.LogSetup
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.dallaren.android.eb.store.api.ExPathDelegator
import app.init.tasks.model.TaskRunnable

class AlogInitTask : TaskRunnable() {
    override fun run() {
        val ctx = AppConfigDelegate.context
        val isDebug = (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        LogSetup.init(ctx, LogConfigModel(isDebug, ExPathDelegator.LOG))
        // Debuggable builds also turn on FragmentManager debug logging, and other builds turn it
        // off.
        FragmentManager.enableDebugLogging(isDebug)
    }
}
