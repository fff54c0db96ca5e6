/*
 * A process-wide singleton that forwards every IImageUploaderApi call unchanged to the
 * implementation that AppUtils.getServiceImpl returns. Callers can therefore use the image
 * uploader without a reference to the concrete class.
 */
package com.zalvolia.android.ecp.app.uploader.api.image

import android.net.Uri
import app.support.utils.AppUtils
import app.upload.api.callback.TaskEventListener

object ImageUploaderDelegator : IImageUploaderApi {
    /**
     * Looked up once, when this object is first initialized; every later call reuses the same
     * instance.
     */
    private val delegate = AppUtils.getServiceImpl(IImageUploaderApi::class.java)

    override fun upload(uri: Uri) {
        delegate.upload(uri)
    }

    override fun pause(uri: Uri) {
        delegate.pause(uri)
    }

    override fun resume(uri: Uri) {
        delegate.resume(uri)
    }

    override fun cancel(uri: Uri) {
        delegate.cancel(uri)
    }

    override fun registerListener(listener: TaskEventListener) {
        delegate.registerListener(listener)
    }

    override fun unRegisterListener(listener: TaskEventListener) {
        delegate.unRegisterListener(listener)
    }
}
