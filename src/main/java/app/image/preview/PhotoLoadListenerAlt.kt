/*
 * Logs each load result, puts a non-null bitmap into the PhotoDraweeView and calls onSuccess. A
 * null bitmap or a reported failure calls onFailure, and either callback may be absent.
 */
package app.image.preview

import android.graphics.Bitmap
import app.image.subscriber.BaseBitmapSubscriber
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.multimedia.impl.preview.PhotoDraweeView

class PhotoLoadListenerAlt(private val photoView: PhotoDraweeView, private val onSuccess: (() -> Unit)?, private val onFailure:(() -> Unit)?): BaseBitmapSubscriber(){
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        LogDelegator.i("ImageUtils", "Image loaded success bitmap:$bitmap")
        if(bitmap != null){
            // The bitmap is shown before onSuccess fires, so the callback runs with the image
            // already on screen.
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
