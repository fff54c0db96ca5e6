/*
 * Defines a startup task whose run method does nothing when scheduled.
 */
package com.zalvolia.android.ecp.task

import app.init.tasks.model.TaskRunnable

class AppletsInitTask : TaskRunnable() {
    override fun run() {
    }
}
