/*
 * Implements the single-video uploader API on top of the shared UploaderManagerImpl. cancel, pause
 * and resume wrap the one URI in a list and delegate, so the manager's key is just that URI's
 * string. upload first requests credentials. When they arrive, it builds a VideoUploadTask around
 * the URI and a forwarding listener, then asks the manager to start that URI. Credential errors go
 * straight to the caller's listener.
 */
package com.zalvolia.android.ecp.app.uploader.impl.video

import android.net.Uri
import app.upload.api.callback.BatchEventListener
import app.upload.api.config.UploaderConfig
import app.upload.impl.UploadCallback
import app.upload.video.VideoUploadTask
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.app.uploader.api.video.IVideoUploaderApi
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl

class VideoUploaderImpl : IVideoUploaderApi {

    companion object {
        const val TAG = "VideoUploaderImpl"
    }

    /**
     * Replaced on each successful config callback, so cancelUpload and allowMergeUpload reach only
     * the latest task and do nothing before the first one exists.
     */
    private var singleVideoUploader: VideoUploadTask? = null

    override fun cancel(uri: Uri) {
        UploaderManagerImpl.INSTANCE.cancel(arrayListOf(uri))
    }

    override fun pause(uri: Uri) {
        UploaderManagerImpl.INSTANCE.pause(arrayListOf(uri))
    }

    override fun resume(uri: Uri) {
        UploaderManagerImpl.INSTANCE.resume(arrayListOf(uri))
    }

    override fun upload(listener: BatchEventListener, uri: Uri) {
        UploaderManagerImpl.INSTANCE.getUploaderConfig(object : UploadCallback {
            override fun onRpcError(e: RpcException) {
                // The RPC error's code is kept, but its message is replaced by a fixed hint.
                listener.onBatchFailure(
                    e.getCode(), "wrong config of uploader, check your network please"
                )
            }

            override fun onConfigReady(config: UploaderConfig) {
                val forwardingListener = ForwardingUploadListener(listener)
                singleVideoUploader = VideoUploadTask(config, forwardingListener, arrayOf(uri))
                // start acts only on an entry stored under this URI's string. This callback does
                // not push the new task itself.
                UploaderManagerImpl.INSTANCE.start(arrayListOf(uri))
            }
        })

    }

    override fun cancelUpload() {
        singleVideoUploader?.uploader?.cancelUpload()
    }

    override fun allowMergeUpload() {
        singleVideoUploader?.uploader?.allowMergeUpload()
    }

    /**
     * Passes each batch event to the caller's listener unchanged.
     */
    private class ForwardingUploadListener constructor(private val listener: BatchEventListener) :
        BatchEventListener {
        override fun onBatchFailure(code: Int, message: String?) {
            listener.onBatchFailure(code, message)
        }

        override fun onBatchSize(size: Long) {
            listener.onBatchSize(size)
        }

        override fun onBatchFinished() {
            listener.onBatchFinished()
        }

        override fun onBatchResult(result: String?, detail: String?) {
            listener.onBatchResult(result, detail)
        }

    }
}
