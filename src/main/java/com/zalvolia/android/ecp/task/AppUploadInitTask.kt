/*
 * Initializes the uploader through UploaderManagerDelegator and then calls openOfficialALog on it,
 * in that order.
 */
package com.zalvolia.android.ecp.task

import com.zalvolia.android.ecp.app.uploader.api.UploaderManagerDelegator
import app.init.tasks.model.TaskRunnable

class AppUploadInitTask : TaskRunnable() {
    override fun run() {
        val uploaderManagerDelegator = UploaderManagerDelegator
        uploaderManagerDelegator.init()
        uploaderManagerDelegator.openOfficialALog()
    }
}
