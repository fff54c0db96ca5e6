/*
 * Defines a startup task that initializes the IM module through IMInitDelegator.
 */
package com.zalvolia.android.ecp.task

import com.zalvolia.android.ecp.im.api.IMInitDelegator
import app.init.tasks.model.TaskRunnable

class IMInitTask : TaskRunnable() {
    override fun run() {
        IMInitDelegator.init()
    }
}
