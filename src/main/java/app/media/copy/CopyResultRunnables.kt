package app.media.copy

import android.net.Uri
import app.media.callback.CopyCallback

/**
 * Tells the callback that the copy to [uri] is done.
 */
class CopySuccessRunnable(private val callback: CopyCallback, private val uri: Uri) : Runnable {
    override fun run() {
        callback.onSuccess(uri)
    }
}

/**
 * Tells the callback that the copy failed: its target could not be opened for writing.
 */
class CopyErrorRunnable(private val callback: CopyCallback) : Runnable {
    override fun run() {
        callback.onError(java.io.IOException("the copy's target can't be written"))
    }
}
