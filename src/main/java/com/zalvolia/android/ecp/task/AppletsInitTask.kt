package com.zalvolia.android.ecp.task

import app.init.tasks.model.TaskRunnableD

class AppletsInitTask : TaskRunnableD() {
    /**
     * Running this task does nothing.
     */
    override fun run() {
    }
}
