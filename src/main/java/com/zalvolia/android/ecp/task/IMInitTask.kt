package com.zalvolia.android.ecp.task

import com.zalvolia.android.ecp.im.api.IMInitDelegator
import app.init.tasks.model.TaskRunnableD

class IMInitTask : TaskRunnableD() {
    override fun run() {
        // All IM setup is done inside IMInitDelegator.
        IMInitDelegator.init()
    }
}
