/*
 * Subscriber that logs each result and displays a non-null bitmap in the PhotoDraweeView before
 * calling onSuccess. A null bitmap and a thrown failure both end in onFailure, and both callbacks
 * are optional.
 */
package app.image.preview

import android.graphics.Bitmap
import app.image.subscriber.BaseBitmapSubscriber
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.multimedia.impl.preview.PhotoDraweeView

class PhotoLoadListenerStrict(private val photoView: PhotoDraweeView, private val onSuccess: (() -> Unit)?, private val onFailure:(() -> Unit)?): BaseBitmapSubscriber(){
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        LogDelegator.i("ImageUtils", "Image loaded success bitmap:$bitmap")
        if(bitmap != null){
            // Setting the image comes first, so onSuccess observes a view that already holds the
            // bitmap.
            photoView.setImageBitmap(bitmap)
            onSuccess?.invoke()
        }else{
            onFailure?.invoke()
        }
    }

    override fun onLoadFailed(e: Throwable?) {
        LogDelegator.i("ImageUtils", "Image loaded fail throwable:${e?.message}")
        onFailure?.invoke()
    }
}
