/*
 * Tracks activities for the whole application by initializing the activity stack with the
 * Application and registering a lifecycle listener that feeds the ForegroundTracker singleton.
 */
package com.zalvolia.android.ecp.task

import com.bytedance.edu.activitystack.impl.ActivityStackImpl
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import mutex.manager.ActivityLifecycleListener
import mutex.manager.ForegroundTracker
import app.init.tasks.model.TaskRunnable

class AppLifeCycleInitTask : TaskRunnable() {
    override fun run() {
        val application = AppConfigDelegate.getApplication()
        ActivityStackImpl.init(application)
        val tracker = ForegroundTracker.getInstance()
        // Activities created before this registration are not reported to the tracker.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener(tracker))
    }
}
