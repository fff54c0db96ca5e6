package com.zalvolia.android.ecp.task

import android.content.pm.ApplicationInfo
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import g.a.c.f0
import g.a.c.f_2
import app.init.tasks.model.TaskRunnableD

class MavericksInitTask : TaskRunnableD() {
    override fun run() {
        val debug =
            (AppConfigDelegate.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        f_2.b = f0(debug)
        val viewModelDelegateFactory = f_2.a
        // An existing DefaultViewModelDelegateFactory is kept; any other factory is replaced with
        // a new default.
        f_2.a = if (viewModelDelegateFactory !is DefaultViewModelDelegateFactory) {
            DefaultViewModelDelegateFactory()
        } else {
            viewModelDelegateFactory
        }
    }
}
