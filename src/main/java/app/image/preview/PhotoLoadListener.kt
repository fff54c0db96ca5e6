/*
 * Bitmap subscriber that shows a loaded bitmap in the given PhotoDraweeView and then calls
 * onSuccess. A null bitmap or a load failure calls onFailure instead, and each outcome is logged
 * first.
 */
package app.image.preview

import android.graphics.Bitmap
import app.image.subscriber.BaseBitmapSubscriber
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.multimedia.impl.preview.PhotoDraweeView

class PhotoLoadListener(private val photoView: PhotoDraweeView, private val onSuccess: (() -> Unit)?, private val onFailure:(() -> Unit)?): BaseBitmapSubscriber(){
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        LogDelegator.i("ImageUtils", "Image loaded success bitmap:$bitmap")
        if(bitmap != null){
            // The view is updated before onSuccess runs, so the callback sees the image already
            // displayed.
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
