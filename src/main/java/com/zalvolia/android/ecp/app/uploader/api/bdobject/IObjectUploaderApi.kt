/*
 * Service interface for per-Uri upload control (start, pause, cancel, resume) plus
 * TaskEventListener registration.
 */
package com.zalvolia.android.ecp.app.uploader.api.bdobject

import android.net.Uri

import com.bytedance.news.common.service.manager.IService

import app.upload.api.ListenerRegistry
import app.upload.api.callback.TaskEventListener

interface IObjectUploaderApi : IService, ListenerRegistry {

    fun upload(uri: Uri)

    fun pause(uri: Uri)

    fun cancel(uri: Uri)

    fun resume(uri: Uri)

    fun registerListener(listener: TaskEventListener)

    /**
     * Marked override because ListenerRegistry already declares it, while registerListener is new
     * in this interface.
     */
    override fun unRegisterListener(listener: TaskEventListener)

}
