/*
 * Does short onCreate work for the process: in admin mode it resolves AdminApi, then it registers
 * TrimMemoryCallbacks on the Application and queues JatoInitTask on the common thread pool instead
 * of running it here.
 */
package com.zalvolia.android.ecp.task.group

import android.app.Application
import app.init.tasks.model.InitTaskRunnable
import app.log4.JatoInitTask
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.admin.api.AdminApi

internal class AllProcessTrivialShortOnCreateInitTask : InitTaskRunnable() {
    override fun run() {
        val app: Application = AppConfigDelegate.getApplication()
        if (AppConfigDelegate.isAdminMode()) {
            try {
                // The returned instance is not kept, and any throw from the lookup is swallowed so
                // the registration below still runs.
                AdminApi::class.impl()
            } catch (throwable: Throwable) {
                //ignore
            }
        }
        app.registerComponentCallbacks(TrimMemoryCallbacks())
        EduThreadPool.common().execute(JatoInitTask(app))
    }
}
