/*
 * Wraps a BDImageUploader as an UploadBatch that uploads image URIs. The init block creates the
 * SDK uploader and configures it from UploaderConfig, stores the URIs, builds an
 * ImageUploadListener over them, attaches it and registers the batch with UploaderManagerImpl. The
 * batch hooks then drive the SDK: isValid gives it a UriMediaDataReader over the current URIs and
 * starts it, canStart stops it, and resetUris detaches, stops, closes and drops it. Once the
 * uploader is dropped, the later hooks no longer reach an SDK uploader. PatchProxy may take over
 * any hook.
 */
package app.upload.image

import android.net.Uri
import app.upload.api.callback.UploadEventListener
import app.upload.api.config.UploaderConfig
import app.upload.impl.UriMediaDataReader
import app.upload.impl.batch.UploadBatch
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.ss.bduploader.BDImageUploader
import com.ss.bduploader.BDImageUploaderListener

class ImageUploader(
    config: UploaderConfig,
    callback: UploadEventListener?,
    uris: Array<Uri>
) : UploadBatch() {
    /**
     * This is null until init creates it, and null again after resetUris. Every use goes through
     * ?., so calls are skipped while it is missing.
     */
    var uploader: BDImageUploader? = null
    /**
     * Kept as a field so it outlives the constructor; it is the object passed to setListener.
     */
    var uploaderListener: BDImageUploaderListener? = null

    override fun resetUris(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 602)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        super.resetUris()
        // The listener is detached first, so any notification the SDK raises during stop or close
        // finds no listener.
        uploader?.setListener(null)
        uploader?.stop()
        uploader?.close()
        // With the reference gone, later canStart and isValid calls do nothing to an SDK uploader
        // until a new ImageUploader is built.
        uploader = null
        return true
    }

    override fun canStart(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 603)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // The base result is discarded; this returns true unless PatchProxy handles the call.
        super.canStart()
        uploader?.stop()
        return true
    }

    override fun isValid(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 606)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        super.isValid()
        val uris = getUris()
        // The reader and the file count come from the same array, so the count always matches what
        // the reader holds.
        uploader?.setMediaDataReader(UriMediaDataReader(uris), uris.size)
        uploader?.start()
        return true
    }

    override fun isPaused(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 608)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return super.isPaused()
    }

    init {
        // If PatchProxy handles the configuration step, no BDImageUploader is created, and the
        // later setListener call is skipped by ?..
        if (!PatchProxy.proxy(arrayOf<Any?>(config), this, null, false, 601).isSupported) {
            run {
                // If the constructor throws, uploader stays null. return@run leaves only the run
                // block, so the URIs, listener and registration below still happen.
                try {
                    if (uploader == null) {
                        uploader = BDImageUploader()
                    }
                } catch (e: Exception) {
                    // Without an uploader the configuration is skipped
                    return@run
                }

                LogDelegator.i("ImageUploader", config.toString())
                uploader?.let { u ->
                    setUploaderConfig(config)

                    // Inside with(u), the setters target the SDK uploader; object type and scene
                    // tag are both fixed to "image".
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
                        setObjectType("image")
                        setScenesTag("image")
                        setSliceSize(config.sliceSize)
                        setSocketNum(config.socketNum)
                        setOpenBoe(AppConfigDelegate.isUseBoe())
                    }
                }
            }
        }
        // The URIs must be set before the listener is built, because ImageUploadListener receives
        // the array that getUris() returns at that moment and resolves mFileIndex against it.
        setUris(uris)
        if (!PatchProxy.proxy(arrayOf<Any?>(callback), this, null, false, 605).isSupported) {
            this.listener = callback
            val currentUris = getUris()
            // A patched factory may supply the listener, and its result is cast to
            // ImageUploadListener.
            val result = PatchProxy.proxy(
                arrayOf<Any?>(currentUris, callback),
                this,
                null,
                false,
                604
            )
            uploaderListener = if (result.isSupported) {
                result.result as ImageUploadListener
            } else {
                ImageUploadListener(callback, currentUris)
            }
            uploader?.setListener(uploaderListener)
        }
        // Registration runs whichever PatchProxy branches were taken, so the manager receives the
        // batch once its URIs and listener are set.
        UploaderManagerImpl.INSTANCE.push(this)
    }
}
