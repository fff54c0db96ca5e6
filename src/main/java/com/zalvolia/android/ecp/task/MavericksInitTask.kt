/*
 * Sets up the Mavericks view-model framework, giving its view-model config factory a debug flag
 * taken from the app's FLAG_DEBUGGABLE bit.
 */
package com.zalvolia.android.ecp.task

import android.content.pm.ApplicationInfo
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.Mavericks
import app.init.tasks.model.TaskRunnable

class MavericksInitTask : TaskRunnable() {
    override fun run() {
        val debug =
            (AppConfigDelegate.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(debug)
        val viewModelDelegateFactory = Mavericks.viewModelDelegateFactory
        // An existing DefaultViewModelDelegateFactory is kept, and any other factory is replaced
        // with a new default one, so repeated runs keep a single instance.
        Mavericks.viewModelDelegateFactory = if (viewModelDelegateFactory !is DefaultViewModelDelegateFactory) {
            DefaultViewModelDelegateFactory()
        } else {
            viewModelDelegateFactory
        }
    }
}
