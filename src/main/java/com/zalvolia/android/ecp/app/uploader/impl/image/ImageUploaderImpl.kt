/*
 * Uploads one image per call through a shared uploader manager and relays the outcome to a single
 * registered TaskEventListener. upload asks the manager for an uploader config. When the config
 * arrives, ConfigCallback builds an ImageUploader task for the uri, with a forwarder as its event
 * listener, then asks the manager to start that uri. The forwarder turns progress, download info,
 * failure and upload success events into listener calls. Pause, resume and cancel go straight to
 * the manager for one uri.
 */
package com.zalvolia.android.ecp.app.uploader.impl.image

import android.net.Uri
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.app.uploader.api.image.IImageUploaderApi
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.zalvolia.android.ecp.model.DownloadInfo
import com.zalvolia.android.ecp.model.ImageInfo
import app.upload.api.callback.TaskEventListener
import app.upload.api.callback.UploadEventListener
import app.upload.api.config.UploaderConfig
import app.upload.impl.UploadCallback
import app.upload.image.ImageUploader

class ImageUploaderImpl : IImageUploaderApi {
    /**
     * Links the config request to the task start for one uri; if the config RPC fails, it reports
     * a failure here and never creates a task.
     */
    private class ConfigCallback(
        private val uri: Uri,
        private val uploader: ImageUploaderImpl
    ) :
        UploadCallback {
        override fun onRpcError(rpcE: RpcException) {
            uploader.uploaderListener?.onTaskFailed(
                rpcE.code,
                "wrong config of uploader, check your network please"
            )
        }

        override fun onConfigReady(config: UploaderConfig) {
            val callback = UploadCallbackForwarder(uploader)
            // the task is created for its side effects; the instance itself is not kept
            ImageUploader(
                config,
                callback,
                arrayOf(uri)
            )
            // The uri is started only after its task has been built, and it is passed to the
            // manager in a one-element list.
            UploaderManagerImpl.INSTANCE.start(arrayListOf(uri))
        }

        private class UploadCallbackForwarder(private val uploader: ImageUploaderImpl) :
            UploadEventListener {
            override fun onProgress(uri: Uri, progress: Long) {
                LogDelegator.e(TAG, "onUploadFileProgress, $progress")
                // The listener field is read when each event arrives, so registering or
                // unregistering later changes what running uploads report to.
                uploader.uploaderListener?.onTaskProgress(progress)
            }

            override fun onError(errorCode: Int, tips: String?) {
                // This event is only logged; the listener is not told about it.
                LogDelegator.e(TAG, "onUploadFileComplete, $errorCode, tips: $tips")
            }

            override fun onDownloadInfo(uri: Uri, downloadInfo: DownloadInfo?) {
                LogDelegator.d(TAG, "onSingleUploadFileSuccess")
                // only the url is carried over; the image details stay empty
                val info = DownloadInfo().apply {
                    imageInfo = ImageInfo().apply { downloadInfo?.imageInfo }
                    url = downloadInfo?.url
                }
                uploader.uploaderListener?.onTaskInfo(info)
            }


            override fun onUploadFailure(uri: Uri, errorCode: Int, tips: String?) {
                LogDelegator.e(TAG, "onSingleUploadFileFailed, $errorCode, tips: $tips")
                // A null tips is sent as an empty string, so the listener always receives a
                // non-null message.
                uploader.uploaderListener?.onTaskFailed(errorCode, tips ?: "")
            }

            override fun onUploadSuccess(uri: Uri, tosKey: String) {
                LogDelegator.d(TAG, "onSingleUploadTosKeySuccess")
                uploader.uploaderListener?.onTokenReady(tosKey)
            }
        }
    }

    /**
     * There is one listener slot shared by every upload of this instance, and registering a new
     * listener replaces the previous one.
     */
    var uploaderListener: TaskEventListener? = null

    override fun pause(uri: Uri) {
        UploaderManagerImpl.INSTANCE.pause(arrayListOf(uri))
    }

    override fun resume(uri: Uri) {
        UploaderManagerImpl.INSTANCE.resume(arrayListOf(uri))
    }

    override fun cancel(uri: Uri) {
        UploaderManagerImpl.INSTANCE.cancel(arrayListOf(uri))
    }

    override fun registerListener(uploaderListener: TaskEventListener) {
        this.uploaderListener = uploaderListener
    }

    override fun unRegisterListener(listener: TaskEventListener) {
        // The slot is cleared whatever listener is passed in.
        uploaderListener = null
    }

    override fun upload(uri: Uri) {
        UploaderManagerImpl.INSTANCE.getUploaderConfig(
            ConfigCallback(
                uri,
                this
            )
        )
    }

    companion object {
        const val TAG = "ImageUploaderImpl"
    }
}
