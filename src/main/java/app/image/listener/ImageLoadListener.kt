/*
 * Adapts the image loader's results to an optional ImageResultCallback. A failure or a success
 * marks the listener as loaded and hands the uri, as text, to the callback. If the callback is
 * null, the result is dropped.
 */
package app.image.listener

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

import app.imageloader.ImageInfo
import app.base.imageloader.core.listener.BaseImageListener

internal class ImageLoadListener(private val callback: ImageResultCallback?) : BaseImageListener() {
    private var loaded = false
    fun onLoadStart(uri: Uri?, view: View?) {

    }

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        if (!loaded) {
            loaded = true
        }
        // A null uri arrives as the text "null". A null throwable is replaced by an
        // IllegalStateException before being wrapped in a new Exception.
        callback?.onFailed(
            uri.toString(),
            Exception(throwable ?: IllegalStateException("PreKImage do not know why"))
        )
    }

    override fun onSuccess(
        uri: Uri?,
        view: View?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
        if (!loaded) {
            loaded = true
        }
        callback?.onSuccess(
            uri.toString(),
            imageInfo,
            animatable
        )
    }
}
