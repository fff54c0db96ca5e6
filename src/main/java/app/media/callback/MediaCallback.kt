/*
 * Reports a media operation's outcome with a non-null uri or exception.
 */
package app.media.callback

import android.net.Uri

interface MediaCallback {
    fun onSuccess(uri: Uri)
    fun onError(ex: Exception)
}
