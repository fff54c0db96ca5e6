package app.chat.bitmap

import android.graphics.Bitmap

import imageloader.callback.BitmapLoadCallback

class BitmapCallback(private val callback: (Bitmap?) -> Unit) : BitmapLoadCallback() {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        callback(bitmap)
    }

    /**
     * A failure reaches the callback as null, the same as a loaded null bitmap.
     */
    override fun onFailure(throwable: Throwable?) {
        callback(null)
    }
}
