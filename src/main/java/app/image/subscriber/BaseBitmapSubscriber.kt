package app.image.subscriber

import android.graphics.Bitmap

/**
 * Gets the bitmap of an image request once it is decoded, or why it failed.
 */
abstract class BaseBitmapSubscriber {
    abstract fun onBitmapLoaded(bitmap: Bitmap?)

    abstract fun onLoadFailed(e: Throwable?)
}
