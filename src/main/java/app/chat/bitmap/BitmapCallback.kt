/*
 * Forwards each loaded bitmap, or null when loading fails, to one callback, so a failure and a
 * null bitmap look the same to the caller.
 */
package app.chat.bitmap

import android.graphics.Bitmap

import app.image.subscriber.BaseBitmapSubscriber

class BitmapCallback(private val callback: (Bitmap?) -> Unit) : BaseBitmapSubscriber() {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        callback(bitmap)
    }

    override fun onLoadFailed(throwable: Throwable?) {
        callback(null)
    }
}
