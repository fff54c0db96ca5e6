/*
 * Initialises the web view component at startup by logging the Application instance and then
 * passing that same Application to TTWebViewInit.init.
 */
package com.zalvolia.android.ecp.task

import app.init.tasks.model.InitTaskRunnable
import app.webview.bootstrap.TTWebViewInit
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator

internal class TTWebViewInitTask : InitTaskRunnable() {
    override fun run() {
        LogDelegator.d(
            "TTWebViewInitTask",
            "TTWebViewInitTask application ${AppConfigDelegate.getApplication()}"
        )
        TTWebViewInit
            .init(AppConfigDelegate.getApplication())
    }
}
