/*
 * A process-wide singleton that forwards every IVideoUploaderApi call unchanged to the
 * implementation that AppUtils.getServiceImpl returns. This holds for the listener passed to
 * upload too, so callers never touch the concrete video uploader.
 */
package com.zalvolia.android.ecp.app.uploader.api.video

import android.net.Uri
import app.support.utils.AppUtils
import app.upload.api.callback.BatchEventListener

object VideoUploaderDelegator : IVideoUploaderApi {
    /**
     * Looked up once, when this object is first initialized; every later call reuses the same
     * instance.
     */
    private val delegate = AppUtils.getServiceImpl(IVideoUploaderApi::class.java)

    override fun upload(batchEventListener: BatchEventListener, uri: Uri) {
        delegate.upload(batchEventListener, uri)
    }

    override fun allowMergeUpload() {
        delegate.allowMergeUpload()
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

    override fun cancelUpload() {
        delegate.cancelUpload()
    }
}
