package com.zalvolia.android.ecp.task

import app.init.tasks.model.TaskRunnable
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.safemode.SafeModeConfig
import com.bytedance.edu.safemode.SafeMode
import com.bytedance.news.common.service.manager.ext.impl

/**
 * Starts safe mode's launch crash count first thing in every start.
 */
class SafeModeInitTask : TaskRunnable() {
    override fun run() {
        SafeMode.init(AppConfigDelegate.getContext(), SafeModeConfig::class.impl())
    }
}
