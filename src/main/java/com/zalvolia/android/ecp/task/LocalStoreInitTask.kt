/*
 * Initializes the IExPath service if one is registered, and does nothing when none is.
 */
package com.zalvolia.android.ecp.task

import com.bytedance.news.common.service.manager.ext.impl
import com.dallaren.android.eb.store.api.IExPath
import app.init.tasks.model.TaskRunnable

class LocalStoreInitTask : TaskRunnable(){
    override fun run() {
        val local: IExPath? = impl<IExPath>()
        local?.init()
    }
}
