/*
 * Uploads one image per call as an ImageXUploadTask and relays the outcome to a single registered
 * TaskEventListener. upload requests a config from the shared uploader manager. ConfigCallback
 * then creates the task for the uri with a forwarder and asks the manager to start that uri. The
 * forwarder relays progress, download info, failure and upload success to the listener, which it
 * reads at each event. Pause, resume and cancel hand the uri to the manager in a one-element list.
 */
package com.zalvolia.android.ecp.app.uploader.impl.imagex

import android.net.Uri
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.app.uploader.api.imagex.IImageXUploaderApi
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.zalvolia.android.ecp.model.DownloadInfo
import app.upload.api.callback.TaskEventListener
import app.upload.api.callback.UploadEventListener
import app.upload.api.config.UploaderConfig
import app.upload.impl.UploadCallback
import app.upload.imagex.ImageXUploadTask

class ImageXUploaderImpl : IImageXUploaderApi {
    /**
     * This is a single listener slot; registering overwrites it, and forwarders of running uploads
     * see the change on their next event.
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
        // The slot is emptied even if a different listener is passed in.
        uploaderListener = null
    }

    override fun upload(uri: Uri) {
        // Nothing else happens until the manager answers through ConfigCallback.
        UploaderManagerImpl.INSTANCE.getUploaderConfig(
            ConfigCallback(
                uri,
                this
            )
        )
    }

    companion object {
        const val TAG = "ImageXUploader"
    }

    private class ConfigCallback(
        private val uri: Uri,
        private val uploader: ImageXUploaderImpl
    ) :
        UploadCallback {
        /**
         * A config RPC failure is reported with the RPC code and a fixed message, and no task is
         * built.
         */
        override fun onRpcError(rpcE: RpcException) {
            uploader.uploaderListener?.onTaskFailed(
                rpcE.code,
                "wrong config of uploader, check your network please"
            )
        }

        override fun onConfigReady(config: UploaderConfig) {
            val callback = UploadCallbackForwarder(uploader)
            // the task is created for its side effects; the instance itself is not kept
            ImageXUploadTask(
                config,
                callback,
                arrayOf(uri)
            )
            // The uri is started only after its task has been constructed.
            UploaderManagerImpl.INSTANCE.start(arrayListOf(uri))
        }

        private class UploadCallbackForwarder(private val uploader: ImageXUploaderImpl) :
            UploadEventListener {
            override fun onProgress(uri: Uri, progress: Long) {
                LogDelegator.e("ImageUploaderImpl", "onUploadFileProgress, $progress")
                uploader.uploaderListener?.onTaskProgress(progress)
            }

            /**
             * This event is only logged; no listener call follows.
             */
            override fun onError(errorCode: Int, tips: String?) {
                LogDelegator.e("ImageUploaderImpl", "onUploadFileComplete, $errorCode, tips: $tips")
            }

            override fun onDownloadInfo(uri: Uri, downloadInfo: DownloadInfo?) {
                LogDelegator.d("ImageUploaderImpl", "onSingleUploadFileSuccess")
                // The download info is passed on exactly as received, including null.
                uploader.uploaderListener?.onTaskInfo(downloadInfo)
            }

            override fun onUploadFailure(uri: Uri, errorCode: Int, tips: String?) {
                LogDelegator.e("ImageUploaderImpl", "onSingleUploadFileFailed, $errorCode, tips: $tips")
                // A null tips becomes an empty string.
                uploader.uploaderListener?.onTaskFailed(errorCode, tips ?: "")
            }

            override fun onUploadSuccess(uri: Uri, tosKey: String) {
                LogDelegator.d("ImageUploaderImpl", "onSingleUploadTosKeySuccess")
                uploader.uploaderListener?.onTokenReady(tosKey)
            }
        }
    }
}
