/*
 * Wraps one native video uploader in an UploadBatch, following the same lifecycle as the image
 * task. init creates and configures the uploader and registers the batch. isValid hands over the
 * Uris and starts the uploader, canStart stops it, and resetUris detaches, stops, closes and drops
 * it. VideoUploadListener carries notifications back, and VideoNotifyTask calls resetUris when a
 * batch succeeds, fails or finishes.
 */
package app.upload.video

import android.net.Uri
import app.upload.api.callback.BatchEventListener
import app.upload.api.config.UploaderConfig
import app.upload.impl.UriMediaDataReader
import app.upload.impl.batch.UploadBatch
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.ss.bduploader.BDUploadLog
import com.ss.bduploader.BDUploadResolver
import com.ss.bduploader.BDVideoUploader
import com.ss.bduploader.BDVideoUploaderListener

class VideoUploadTask(config: UploaderConfig, callback: BatchEventListener, uris: Array<Uri?>?) : UploadBatch() {
    /**
     * Null until init creates it, null if creation throws, and null again after resetUris; each
     * use checks it first.
     */
    var uploader: BDVideoUploader? = null

    var uploaderListener: BDVideoUploaderListener? = null

    override fun resetUris(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 688)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }

        super.resetUris()

        // After the first teardown the field is null, so a repeated resetUris, such as one from
        // VideoNotifyTask, only repeats the super call.
        if (uploader != null) {
            uploader!!.setListener(null)
            uploader!!.stop()
            uploader!!.close()
            uploader = null
        }
        return true
    }

    override fun canStart(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 689)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        super.canStart()
        // Stops without closing, keeping the instance for a later isValid to start again.
        if (uploader != null) {
            uploader!!.stop()
        }
        return true
    }

    override fun  isPaused(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 694)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        return super.isPaused()
    }

    override fun isValid(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 692)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }

        super.isValid()
        if (uploader != null) {
            // Unlike the image task, no file count is passed along with the reader.
            uploader!!.setMediaDataReader(UriMediaDataReader(getUris()))
        }
        if (uploader != null) {
            uploader!!.start()
        }
        return true
    }

    init {
        // Configuration, listener attachment, Uri storage and registration run in that order; the
        // first two are each skipped when PatchProxy reports isSupported.
        if (!PatchProxy.proxy(arrayOf<Any?>(config), this, null, false, 690).isSupported) {
            // a failed uploader creation skips the configuration, the listener is still set up below
            val created = try {
                if (uploader == null) {
                    uploader = BDVideoUploader()
                }
                true
            } catch (e: Exception) {
                false
            }
            if (created && null != uploader) {
                setUploaderConfig(config)
                // These resolver and log settings are class-level calls not tied to this uploader,
                // and they are made again for every task constructed.
                BDUploadResolver.setDNSType(1, 1, 0, 5, 60);
                BDUploadResolver.setEnableDNSParserThreadPool(1);
                BDUploadLog.turnOn(1, 1);
                uploader!!.setNetworkType(403, config.mainNetworkType)
                uploader!!.setNetworkType(404, config.backupNetworkType)
                uploader!!.setTopAccessKey(config.accessKeyID)
                uploader!!.setTopSecretKey(config.secretAccessKey)
                uploader!!.setTopSessionToken(config.sessionToken)
                uploader!!.setUploadDomain(config.domain)
                uploader!!.setSpaceName(config.spaceName)
                // Unlike the image task, the process action type comes from config instead of a
                // fixed value, and object type and scenes tag are set for video.
                uploader!!.setProcessActionType(config.processActionType)
                uploader!!.setServerParameter(config.serverParams)
                uploader!!.setObjectType("video")
                uploader!!.setScenesTag("video")
                uploader!!.setSliceSize(config.sliceSize)
                uploader!!.setSocketNum(config.socketNum)
                uploader!!.setOpenBoe(AppConfigDelegate.isUseBoe())
            }
        }
        if (!PatchProxy.proxy(arrayOf<Any?>(callback), this, null, false, 687).isSupported) {
            uploaderListener = VideoUploadListener(callback, this)
            uploader?.setListener(uploaderListener)
        }
        // Null entries are dropped and a null array becomes empty, so [a, null, b] is stored as
        // [a, b] and the reader built in isValid sees no nulls.
        setUris(uris?.filterNotNull()?.toTypedArray() ?: arrayOf())
        UploaderManagerImpl.INSTANCE.push(this)
    }
}
