/*
 * Loads a remote url into an image view. It first works out a scale type, then builds a request at
 * priority 1. It sets the placeholder, error image and scale types on the request. Instead of
 * calling submit, it attaches a listener that wraps the optional result callback.
 */
package com.bytedance.edu.image.extension

import android.widget.ImageView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.loader.SmartImageView
import image.toolkit.display.options.AnalyticsTracker
import app.image.listener.ImageLoadListener
import app.image.listener.ImageResultCallback
import image.toolkit.loader.api.AppImageLoader
import image.toolkit.loader.api.AppImageRequest

internal class LoadUrlAction(
    private val scaleType: ScaleType?,
    private val imageView: ImageView,
    private val extra: (AppImageRequest) -> AppImageRequest,
    private val url: String?,
    private val circleOptions: CircleOptions?,
    private val placeHolder: Int,
    private val error: Int,
    private val loadImgCallback: ImageResultCallback?,
) : () -> Unit {

    override fun invoke() {
        var convertScaleType: ScaleType? = scaleType
        // The view's own scale type is mapped only when none was passed and the view is not a
        // SmartImageView. For example, a plain ImageView set to FIT_END gives ScaleType.FIT_END,
        // while MATRIX or CENTER_CROP fall through to CENTER_CROP.
        if (convertScaleType == null && imageView !is SmartImageView) {
            //by default: set imageview init align mode
            convertScaleType = when (imageView.scaleType) {
                ImageView.ScaleType.CENTER -> ScaleType.CENTER
                ImageView.ScaleType.CENTER_INSIDE -> ScaleType.CENTER_INSIDE
                ImageView.ScaleType.FIT_XY -> ScaleType.FIT_XY
                ImageView.ScaleType.FIT_CENTER -> ScaleType.FIT_CENTER
                ImageView.ScaleType.FIT_START -> ScaleType.FIT_START
                ImageView.ScaleType.FIT_END -> ScaleType.FIT_END
                else -> ScaleType.CENTER_CROP
            }
        }

        // A null url becomes an empty string rather than stopping the load.
        val request = AppImageLoader.loadUrl(url ?: "")
        request.priority = 1
        // applyOptions gets the raw scaleType, which may be null. The mapped value is written
        // afterwards, so it is what the request holds for both the normal and the error image.
        AnalyticsTracker.applyOptions(request, imageView, circleOptions, scaleType)
        request.placeHolderResId = placeHolder
        request.scaleType = convertScaleType
        request.errorResId = error
        request.errorScaleType = convertScaleType
        // The listener is added to the request returned by the extra hook, not necessarily the one
        // built above.
        extra(request).addListener(ImageLoadListener(loadImgCallback))
    }

}
