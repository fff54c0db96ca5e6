/*
 * Declares a video uploader service in which each upload call passes its own BatchEventListener
 * instead of registering one, with per-Uri controls and a Uri-free cancelUpload.
 */
package com.zalvolia.android.ecp.app.uploader.api.video

import android.net.Uri
import com.bytedance.news.common.service.manager.IService
import app.upload.api.callback.BatchEventListener

interface IVideoUploaderApi : IService {
    fun upload(batchEventListener: BatchEventListener, uri: Uri)
    fun allowMergeUpload()
    fun pause(uri: Uri)
    fun resume(uri: Uri)
    fun cancel(uri: Uri)
    fun cancelUpload()
}
