/*
 * Wraps one native image uploader in an UploadBatch for a fixed set of Uris. Construction creates
 * and configures the uploader, attaches an ImageXUploadListener, stores the Uris and registers the
 * batch with UploaderManagerImpl. isValid then hands the Uris over and starts the uploader, and
 * canStart only stops it. resetUris detaches, stops, closes and drops it, after which those calls
 * leave the uploader alone.
 */
package app.upload.imagex

import android.net.Uri
import app.upload.api.callback.UploadEventListener
import app.upload.api.config.UploaderConfig
import app.upload.impl.UriMediaDataReader
import app.upload.impl.batch.UploadBatch
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl
import com.ss.bduploader.BDImageXUploader
import com.ss.bduploader.BDImageXUploaderListener

class ImageXUploadTask(config: UploaderConfig, callback: UploadEventListener, uris: Array<Uri>) : UploadBatch() {
    /**
     * Stays null if construction throws and becomes null again after resetUris, so each use checks
     * it first.
     */
    var imageXUploader: BDImageXUploader? = null
    var uploaderListener: BDImageXUploaderListener? = null
    override fun resetUris(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 628)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        super.resetUris()
        // Clearing the listener first detaches ImageXUploadListener before stop and close run;
        // nulling the field then makes later isValid and canStart calls skip the uploader.
        if (imageXUploader != null) {
            imageXUploader!!.setListener(null)
            imageXUploader!!.stop()
            imageXUploader!!.close()
            imageXUploader = null
        }
        return true
    }
    override fun canStart(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 629)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        super.canStart()
        // Stops but keeps the instance and its listener, so a later isValid calls start on the
        // same uploader.
        if (imageXUploader != null) {
            imageXUploader!!.stop()
        }
        return true
    }
    override fun isPaused(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 634)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        return super.isPaused()
    }


    override fun isValid(): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 632)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        super.isValid()
        if (imageXUploader != null) {
            // The reader covers the Uris currently stored, and the count passed matches their
            // number; both are set before start is called.
            imageXUploader!!.setMediaDataReader(UriMediaDataReader(getUris()), getUris().size)
        }
        if (imageXUploader != null) {
            imageXUploader!!.start()
        }
        return true
    }

    companion object {
        /**
         * Lets ImageCreateCallback turn a file index from BDImageXInfo into the matching Uri of
         * this task.
         */
        @JvmStatic
        fun getUris(task: ImageXUploadTask): Array<Uri> {
            val patchRes = PatchProxy.proxy(arrayOf(task), null, null, true, 630)
            return if (patchRes.isSupported) {
                patchRes.result as Array<Uri>
            } else {
                task.getUris()
            }
        }
    }

    /**
     * Each of the two blocks below is skipped when PatchProxy reports isSupported, while setUris
     * and the manager push always run, last.
     */
    init {
        if (!PatchProxy.proxy(arrayOf<Any?>(config), this, null, false, 627).isSupported) {
            // a failed uploader creation skips the configuration, the listener is still set up below
            val created = try {
                // The field is still null at this point, so a new uploader is created; a
                // constructor exception leaves it null and created false.
                if (imageXUploader == null) {
                    imageXUploader = BDImageXUploader()
                }
                true
            } catch (e: Exception) {
                false
            }
            if (created) {
                LogDelegator.i("ImageXUploader", config.toString())
                if (null != imageXUploader) {
                    // Stores the config on the batch, then copies network types, credentials,
                    // domain, service ID, slice size and socket count from it, while process
                    // action type, object type and scenes tag are fixed for images.
                    setUploaderConfig(config)
                    imageXUploader!!.setNetworkType(403, config.mainNetworkType)
                    imageXUploader!!.setNetworkType(404, config.backupNetworkType)
                    imageXUploader!!.setTopAccessKey(config.accessKeyID)
                    imageXUploader!!.setTopSecretKey(config.secretAccessKey)
                    imageXUploader!!.setTopSessionToken(config.sessionToken)
                    imageXUploader!!.setUploadDomain(config.domain)
                    imageXUploader!!.setServiceID(config.spaceName)
                    imageXUploader!!.setProcessActionType(4)
                    imageXUploader!!.setServerParameter(config.serverParams)
                    imageXUploader!!.setObjectType("imagex")
                    imageXUploader!!.setScenesTag("imagex")
                    imageXUploader!!.setSliceSize(config.sliceSize)
                    imageXUploader!!.setSocketNum(config.socketNum)
                    imageXUploader!!.setOpenBoe(AppConfigDelegate.isUseBoe())
                }
            }
        }
        if (!PatchProxy.proxy(arrayOf<Any?>(callback), this, null, false, 631).isSupported) {
            uploaderListener = ImageXUploadListener(callback, this)
            // With a null uploader the listener is still built but attached to nothing.
            imageXUploader?.setListener(uploaderListener)
        }
        setUris(uris)
        UploaderManagerImpl.INSTANCE.push(this)
    }
}
