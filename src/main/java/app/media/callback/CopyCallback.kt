/*
 * Reports the outcome of a copy; both the uri and the exception may be null.
 */
package app.media.callback

import android.net.Uri

interface CopyCallback {
    fun onSuccess(uri: Uri?)
    fun onError(ex: Exception?)
}
