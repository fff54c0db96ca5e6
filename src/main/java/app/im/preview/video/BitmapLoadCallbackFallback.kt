/*
 * Same adapter shape as BitmapLoadCallback: the lambda gets the loaded bitmap, or null when
 * loading fails, with identical code.
 */
package app.im.preview.video

import android.graphics.Bitmap
import app.image.subscriber.BaseBitmapSubscriber

class BitmapLoadCallbackFallback(
    private val callback: (bitmap: Bitmap?) -> Unit
) : BaseBitmapSubscriber() {

    override fun onBitmapLoaded(resource: Bitmap?) {
        callback.invoke(resource)
    }

    override fun onLoadFailed(t: Throwable?) = callback.invoke(null)
}
