/*
 * Wraps a BDObjectUploader as an UploadBatch that uploads generic objects from URIs. Construction
 * creates the SDK uploader and configures it from UploaderConfig, attaches an ObjectUploadListener
 * that holds this batch, stores the URIs and registers the batch with UploaderManagerImpl.
 * Afterwards the hooks drive the SDK: isValid supplies a UriMediaDataReader and starts it,
 * canStart stops it, and resetUris detaches, stops, closes and discards it. The static getUris
 * lets the listener and RPC callback read the current URIs when an event arrives.
 */
package app.upload.impl.obj

import android.net.Uri
import app.upload.api.callback.UploadEventListener
import app.upload.api.config.UploaderConfig
import app.upload.impl.UriMediaDataReader
import app.upload.impl.batch.UploadBatch
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.ss.bduploader.BDObjectUploader
import com.ss.bduploader.BDObjectUploaderListener

class ObjectUploader(
    config: UploaderConfig, callback: UploadEventListener,
    uris: Array<Uri>
) : UploadBatch() {
    /**
     * This is null until init creates it and again after resetUris; every use is guarded by ?..
     */
    var uploader: BDObjectUploader? = null
    var uploaderListener: BDObjectUploaderListener? = null
    override fun resetUris(): Boolean {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, null, false, 577)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        super.resetUris()
        // The listener is cleared before stop and close. Once uploader is null, isValid and
        // canStart no longer reach an SDK uploader.
        uploader?.setListener(null)
        uploader?.stop()
        uploader?.close()
        uploader = null
        return true
    }

    override fun canStart(): Boolean {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, null, false, 578)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // The base result is discarded; this returns true unless PatchProxy handles the call.
        super.canStart()
        uploader?.stop()
        return true
    }

    override fun isValid(): Boolean {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, null, false, 579)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        super.isValid()
        // getUris() is called twice, once for the reader and once for the file count.
        uploader?.setMediaDataReader(UriMediaDataReader(getUris()), getUris().size)
        uploader?.start()
        return true
    }

    override fun isPaused(): Boolean {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, null, false, 581)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return super.isPaused()
    }

    companion object {
        @JvmStatic
        fun getUris(objectUploader: ObjectUploader): Array<Uri> {
            val result = PatchProxy.proxy(arrayOf<Any>(objectUploader), null, null, true, 582)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return (result.result as Array<Uri>)
            }
            return objectUploader.getUris()
        }
    }

    init {
        // If PatchProxy handles configuration, no SDK uploader exists, and every later ?. call on
        // it is skipped.
        if (!PatchProxy.proxy(arrayOf<Any>(config), this, null, false, 576).isSupported) {
            run {
                // A throwing constructor exits only the run block, so the listener, URIs and
                // registration still proceed.
                try {
                    if (uploader == null) {
                        uploader = BDObjectUploader()
                    }
                } catch (e: Exception) {
                    // Without an uploader the configuration is skipped
                    return@run
                }
                LogDelegator.i("ObjectUploader", config.toString())
                uploader?.let { u ->
                    setUploaderConfig(config)
                    // These are the same settings as the image uploader, except that object type
                    // and scene tag are "object".
                    with(u) {
                        setNetworkType(403, config.mainNetworkType)
                        setNetworkType(404, config.backupNetworkType)
                        setTopAccessKey(config.accessKeyID)
                        setTopSecretKey(config.secretAccessKey)
                        setTopSessionToken(config.sessionToken)
                        setUploadDomain(config.domain)
                        setSpaceName(config.spaceName)
                        setProcessActionType(4)
                        setServerParameter(config.serverParams)
                        setObjectType("object")
                        setScenesTag("object")
                        setSliceSize(config.sliceSize)
                        setSocketNum(config.socketNum)
                        setOpenBoe(AppConfigDelegate.isUseBoe())
                    }
                }
            }
        }
        // The listener can be built before setUris because it reads URIs through this batch when
        // an event arrives, rather than capturing them.
        if (!PatchProxy.proxy(arrayOf<Any>(callback), this, null, false, 575).isSupported) {
            uploaderListener = ObjectUploadListener(callback, this)
            uploader?.setListener(uploaderListener)
        }
        setUris(uris)
        // Registration comes last, after the URIs are stored, whichever PatchProxy branches ran.
        UploaderManagerImpl.INSTANCE.push(this)
    }
}
