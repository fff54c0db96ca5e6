/*
 * Per-Uri callback contract for uploads: every success, failure, download-info and progress event
 * names the Uri it concerns, while onError carries only a code and message.
 */
package app.upload.api.callback

import android.net.Uri
import com.zalvolia.android.ecp.model.DownloadInfo

interface UploadEventListener {
    fun onUploadSuccess(uri: Uri, url: String)
    fun onUploadFailure(uri: Uri, code: Int, message: String?)
    fun onDownloadInfo(uri: Uri, info: DownloadInfo?)
    fun onError(code: Int, message: String?)
    fun onProgress(uri: Uri, progress: Long)
}
