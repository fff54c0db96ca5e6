package image.toolkit.loader.api

import android.content.Context
import android.widget.ImageView
import app.base.imageloader.core.ExpressRequest
import app.base.imageloader.core.listener.BaseImageListener
import app.image.subscriber.BaseBitmapSubscriber
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import java.io.IOException

/**
 * One image load of [source] (a url, file path, content:// or android.resource:// address) into
 * [imageView], with its placeholder, error image, rounding and scale types; the express request
 * does the reading.
 */
class AppImageRequest(val source: String) {
    var imageView: ImageView? = null
    var priority = 0
    var placeHolderResId = 0
    var errorResId = 0
    var scaleType: ScaleType? = null
    var errorScaleType: ScaleType? = null
    var circleOptions: CircleOptions? = null
    private var listener: BaseImageListener? = null

    var context: Context? = null
    private var businessTag: String? = null

    /** Hears the load when no request listener is set. */
    var defaultListener: BaseImageListener? = null

    /** Hears how the load ends and starts it. */
    fun addListener(listener: BaseImageListener): AppImageRequest {
        this.listener = listener
        submit()
        return this
    }

    /** Hears how the load ends, without starting it. */
    fun setRequestListener(listener: BaseImageListener): AppImageRequest {
        this.listener = listener
        return this
    }

    /** Names the part of the app that asks for the image, in failure reports. */
    fun setBusinessTag(tag: String) {
        businessTag = tag
    }

    /** Reads the image as a bitmap with [context] and hands it to [subscriber]. */
    fun setImgLoadListener(subscriber: BaseBitmapSubscriber) {
        ExpressRequest(source).fetch(context ?: AppConfigDelegate.getContext()) { bitmap ->
            if (bitmap != null) subscriber.onBitmapLoaded(bitmap)
            else subscriber.onLoadFailed(IOException("$businessTag: can't load image $source"))
        }
    }

    fun show() = submit()

    fun submit() {
        ExpressRequest(source).apply {
            targetView = imageView
            holderImage = placeHolderResId
            holderType = viewScaleType(this@AppImageRequest.scaleType)
            errorImage = errorResId
            errorType = viewScaleType(this@AppImageRequest.errorScaleType)
            circleOptions = this@AppImageRequest.circleOptions
            scaleType = viewScaleType(this@AppImageRequest.scaleType)
        }.load(listener ?: defaultListener)
    }

    private fun viewScaleType(type: ScaleType?) = type?.let { ImageView.ScaleType.valueOf(it.name) }

    companion object {
        /** The request for an image that does not exist: it ends with the error image. */
        @JvmField
        val EMPTY = AppImageRequest("")
    }
}
