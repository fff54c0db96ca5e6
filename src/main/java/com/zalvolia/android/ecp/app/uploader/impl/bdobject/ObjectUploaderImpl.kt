/*
 * Uploads single Uris through the shared UploaderManagerImpl. An upload first asks for an uploader
 * config without waiting for it; once the config is ready, an ObjectUploader is built for that Uri
 * and the manager is told to start it. Pause, resume and cancel wrap the Uri in a one-item list
 * for the manager. Events reach the single TaskEventListener in uploaderListener, which is read at
 * each callback, so the listener in place when an event arrives receives it.
 */
package com.zalvolia.android.ecp.app.uploader.impl.bdobject

import android.net.Uri
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.app.uploader.api.bdobject.IObjectUploaderApi
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.zalvolia.android.ecp.model.DownloadInfo
import app.upload.api.config.UploaderConfig
import app.upload.api.callback.TaskEventListener
import app.upload.api.callback.UploadEventListener
import app.upload.impl.UploadCallback
import app.upload.impl.obj.ObjectUploader

class ObjectUploaderImpl : IObjectUploaderApi {

    companion object {
        const val TAG: String = "ObjectUploaderImpl"
    }

    /**
     * Holds one listener only: registering replaces any earlier listener, and events that arrive
     * while this is null are dropped.
     */
    var uploaderListener: TaskEventListener? = null

    /**
     * Returns before any upload begins; the work carries on in UploaderConfigCallback once the
     * config arrives or fails.
     */
    override fun upload(uri: Uri) {
        UploaderManagerImpl.INSTANCE.getUploaderConfig(UploaderConfigCallback(uri, this))
    }

    override fun pause(uri: Uri) {
        UploaderManagerImpl.INSTANCE.pause(arrayListOf(uri))
    }

    override fun resume(uri: Uri) {
        UploaderManagerImpl.INSTANCE.resume(arrayListOf(uri))
    }

    override fun cancel(uri: Uri) {
        UploaderManagerImpl.INSTANCE.cancel(arrayListOf(uri))
    }

    override fun registerListener(listener: TaskEventListener) {
        uploaderListener = listener
    }

    /**
     * Clears the slot whichever listener is passed, even one that was already replaced.
     */
    override fun unRegisterListener(listener: TaskEventListener) {
        uploaderListener = null
    }

    class UploaderConfigCallback(val uri: Uri, val impl: ObjectUploaderImpl) : UploadCallback {

        override fun onConfigReady(config: UploaderConfig) {
            val singleListener = SingleUploadListener(impl)
            ObjectUploader(config, singleListener, arrayOf(uri))
            UploaderManagerImpl.INSTANCE.start(arrayListOf(uri))
        }

        /**
         * A failed config fetch reaches the listener as a task failure with the RPC error code and
         * a fixed message.
         */
        override fun onRpcError(e: RpcException) {
            val uploader = impl.uploaderListener
            uploader?.onTaskFailed(e.code, "wrong config of uploader, check your network please")
        }

        /**
         * Maps upload events onto the TaskEventListener: the vid becomes the token, download info
         * and progress pass straight through, and a null tips becomes an empty string on failure.
         */
        class SingleUploadListener(private val impl: ObjectUploaderImpl) : UploadEventListener {

            override fun onUploadSuccess(uri: Uri, vid: String) {
                LogDelegator.d(TAG, "onSingleUploadTosKeySuccess")
                val uploader = impl.uploaderListener
                uploader?.onTokenReady(vid)
            }

            override fun onDownloadInfo(uri: Uri, info: DownloadInfo?) {
                LogDelegator.d(TAG, "onSingleUploadFileSuccess")
                val uploader = impl.uploaderListener
                uploader?.onTaskInfo(info)
            }

            /**
             * Only logged; nothing is forwarded to the listener.
             */
            override fun onError(errorCode: Int, tips: String?) {
                LogDelegator.e(TAG, "onUploadFileComplete, $errorCode, tips: $tips")
            }

            override fun onUploadFailure(uri: Uri, errorCode: Int, tips: String?) {
                LogDelegator.e(TAG, "onSingleUploadFileFailed, $errorCode, tips: $tips")
                val uploader = impl.uploaderListener
                uploader?.onTaskFailed(errorCode, tips ?: "")
            }

            override fun onProgress(uri: Uri, progress: Long) {
                LogDelegator.e(TAG, "onUploadFileProgress, $progress")
                val uploader = impl.uploaderListener
                uploader?.onTaskProgress(progress)
            }
        }
    }
}
