/*
 * Base for a batch of Uris to upload, with overridable checks that default to startable, not
 * paused and valid. Setting Uris rebuilds batchUploaderToken by concatenating their string forms,
 * so equal Uris in equal order give equal tokens.
 */
package app.upload.impl.batch

import android.net.Uri
import app.upload.api.callback.UploadEventListener
import app.upload.api.config.UploaderConfig

abstract class UploadBatch {

    var listener: UploadEventListener? = null
    private var uris: Array<Uri> = arrayOf()

    /**
     * Reading this before setUris or updateUris throws, since only updateUploaderToken assigns it.
     */
    lateinit var batchUploaderToken: String

    open fun resetUris() :Boolean {
        uris = arrayOf()
        return true
    }

    open fun canStart() : Boolean = true

    open fun isPaused() : Boolean = false

    open fun isValid() : Boolean = true

    fun getUris(): Array<Uri> = uris

    fun setUris(uris: Array<Uri>) = updateUris(uris)

    fun updateUris(uris: Array<Uri>) {
        this.uris = uris
        updateUploaderToken(uris)
    }

    fun setUploaderConfig(config: UploaderConfig) {


    }

    private fun updateUploaderToken(uris: Array<out Uri>) {
        val sbUri = StringBuilder("")
        uris.forEach {
            sbUri.append(it.toString())
        }
        batchUploaderToken = sbUri.toString()
    }
}
