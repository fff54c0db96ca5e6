/*
 * Declares an image uploader service with upload, pause, resume and cancel for a given Uri, and a
 * single entry point for registering a TaskEventListener for task events.
 */
package com.zalvolia.android.ecp.app.uploader.api.image

import android.net.Uri
import com.bytedance.news.common.service.manager.IService
import app.upload.api.ListenerRegistry
import app.upload.api.callback.TaskEventListener

interface IImageUploaderApi : ListenerRegistry, IService {
    fun upload(uri: Uri)
    fun pause(uri: Uri)
    fun resume(uri: Uri)
    fun cancel(uri: Uri)
    fun registerListener(listener: TaskEventListener)
    override fun unRegisterListener(listener: TaskEventListener)
}
