/*
 * Singleton that passes each upload, pause, cancel, resume and listener call straight to one
 * IObjectUploaderApi implementation obtained through AppUtils.getServiceImpl.
 */
package com.zalvolia.android.ecp.app.uploader.api.bdobject

import android.net.Uri

import app.support.utils.AppUtils
import app.upload.api.callback.TaskEventListener

object ObjectUploaderDelegator: IObjectUploaderApi {

    /**
     * Looked up once when the object initializes on first access, so every call shares the same
     * implementation instance.
     */
    private val delegate: IObjectUploaderApi =
        AppUtils.getServiceImpl(IObjectUploaderApi::class.java)

    override fun upload(uri: Uri) {
        delegate.upload(uri)
    }

    override fun pause(uri: Uri) {
        delegate.pause(uri)
    }

    override fun cancel(uri: Uri) {
        delegate.cancel(uri)
    }

    override fun resume(uri: Uri) {
        delegate.resume(uri)
    }

    override fun registerListener(listener: TaskEventListener) {
        delegate.registerListener(listener)
    }

    override fun unRegisterListener(listener: TaskEventListener) {
        delegate.unRegisterListener(listener)
    }
}
