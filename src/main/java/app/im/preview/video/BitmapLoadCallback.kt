package app.im.preview.video

import android.graphics.Bitmap
import image.load.BaseBitmapListener

class BitmapLoadCallback(
    private val callback: (bitmap: Bitmap?) -> Unit
) : BaseBitmapListener() {

    override fun onBitmapLoaded(resource: Bitmap?) {
        callback.invoke(resource)
    }

    /**
     * A failure reaches callback too, as a null bitmap.
     */
    override fun onLoadFailed(t: Throwable?) = callback.invoke(null)
}
