/*
 * Keeps one process-wide map of upload batches and video tasks, keyed by a token string, and
 * forwards control calls for a list of URIs to the matching entry. Callers register work with
 * push. cancel, pause, resume and start rebuild a key from the URIs and act on whatever entry is
 * stored under it, doing nothing when there is none. getUploaderConfig fetches signing credentials
 * through the account service and hands them, with mApplyHost, to an UploadCallback as an
 * UploaderConfig. init sets the uploader SDK's configuration directory, and openOfficialALog sends
 * the SDK's events to the app's event reporter.
 */
package com.zalvolia.android.ecp.app.uploader.impl.management

import android.net.Uri
import app.upload.api.config.UploaderConfig
import app.upload.impl.UploadCallback
import app.upload.impl.batch.UploadBatch
import app.upload.video.VideoUploadTask
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.app.uploader.api.IUploaderManagerApi
import com.zalvolia.android.ecp.app.uploader.api.UploaderCode
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.SignGenerateRequest
import com.zalvolia.android.ecp.model.SignGenerateResponse
import com.dallaren.android.eb.store.api.ExPathDelegator
import com.ss.bduploader.BDUploadUtil
import com.ss.bduploader.logupload.VideoEventEngineUploader
import app.report.EventDelegator
import app.rpc.invoke.RpcCallback
import org.json.JSONObject
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap

open class UploaderManagerImpl : IUploaderManagerApi {

    companion object {
        const val TAG = "UploaderManagerImpl"
        const val DETECT_TIME = 5000

        /**
         * A single shared manager is created on first access under a lock, so VideoUploaderImpl
         * and the push callers all read and write the same map.
         */
        val INSTANCE: UploaderManagerImpl by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UploaderManagerImpl() }
    }

    private var mQueue: ReferenceQueue<Any>? = null
    private var mRetainedKeys: MutableSet<String>? = null

    // uploaders, looked up by the concatenation of their URIs
    private val uploaderMap = ConcurrentHashMap<String, UploadBatch>()

    /**
    * 缓存VideoUploadTask
    *
    */
    fun push(task: VideoUploadTask) {
        // A later entry with the same token replaces the earlier one. A VideoUploadTask can be
        // stored here because the map's value type is UploadBatch.
        uploaderMap[task.batchUploaderToken] = task
    }

    /**
     * 缓存batchUpload
     */
    fun push(batch: UploadBatch) {
        uploaderMap[batch.batchUploaderToken] = batch
    }

    open fun cancel(uriList: List<Uri>) {
        // The URI strings are joined with no separator, so order matters: for [a, b] the key is
        // "ab", and for [b, a] it is "ba", which is a different entry. A one-URI list gives just
        // that URI's string.
        val key = StringBuilder("")
        uriList.forEach {
            key.append(it.toString())
        }
        uploaderMap[key.toString()]?.resetUris()
    }

    open fun pause(uriList: List<Uri>) {
        val key = StringBuilder("")
        uriList.forEach {
            key.append(it.toString())
        }
        uploaderMap[key.toString()]?.canStart()
    }

    open fun resume(uriList: List<Uri>) {
        val key = StringBuilder("")
        uriList.forEach {
            key.append(it.toString())
        }
        uploaderMap[key.toString()]?.isPaused()
    }

    open fun start(uriList: List<Uri>) {
        val key = StringBuilder("")
        uriList.forEach {
            key.append(it.toString())
        }
        uploaderMap[key.toString()]?.isValid()
    }

    private fun removeWeaklyReachableReferences(referenceQueue: ReferenceQueue<Any>?): Boolean {
        if (referenceQueue != null) {
            if (referenceQueue.poll() != null) {
                return true
            }
        }
        return false
    }


    fun getUploaderConfig(callback: UploadCallback?) {
        // SignCallback keeps a reference to this manager, so mApplyHost is read when the reply
        // arrives, not when the request is made.
        val cb = SignCallback(callback, this)

        // An exception thrown while getting the account service or sending the request is reported
        // to the callback as a GetTokenError RPC error. Nothing is rethrown.
        try {
            LogDelegator.d(TAG, "sts_response: " + this)
            IMApi.IMApiHelper.getAccountService().generateSign(SignGenerateRequest(), cb)
        } catch (e: Exception) {
            callback?.onRpcError(
                RpcException.from(Throwable(UploaderCode.GetTokenError.toString()))
            )
        }

    }

    /**
     * Turns the sign reply into callback calls. A null response becomes a GetEmptyToken error, an
     * RPC failure is passed on unchanged, and any other response becomes an UploaderConfig. When
     * uploadCallback is null, nothing is reported.
     */
    class SignCallback(
        private val uploadCallback: UploadCallback?,
        private val manager: UploaderManagerImpl
    ) : RpcCallback<SignGenerateResponse> {
        override fun onSuccess(response: SignGenerateResponse?) {
            // the response carries credentials, so only its presence is logged
            LogDelegator.d(TAG, "sign resp :" + (if (response == null) "null" else "received"))
            if (response == null) {
                uploadCallback?.onRpcError(
                    RpcException.from(Throwable(UploaderCode.GetEmptyToken.toString()))
                )
                return
            }
            // UploaderConfig receives the fields by position: access key, secret key, session
            // token, namespace, then the host.
            uploadCallback?.onConfigReady(
                UploaderConfig(
                    response.vcloudAccessKey,
                    response.vcloudSecretKey,
                    response.sessionToken,
                    response.smartPlayerNamespace,
                    manager.mApplyHost
                )
            )
        }

        override fun onFailure(error: RpcException) {
            uploadCallback?.onRpcError(error)
        }
    }


    /**
     * Hands each SDK event name and its JSON payload to EventDelegator unchanged.
     */
    class VideoEventUploader : VideoEventEngineUploader {
        override fun onEventV3(monitorName: String?, extraValue: JSONObject?) {
            EventDelegator.event(monitorName, extraValue)
        }

    }

    override fun openOfficialALog(): Boolean? {
        // Each call installs a new adapter in the SDK, and the result is always true.
        BDUploadUtil.setVideoEventUpload(VideoEventUploader())
        return true
    }


    override fun init() {
        BDUploadUtil.setSDKConfigDir(ExPathDelegator.ECP_INTERNAL_FILE)
    }

    /**
     * SignCallback reads this at reply time, so changing it also affects replies to requests that
     * are already in flight.
     */
    internal var mApplyHost = "uploader.example"

}
