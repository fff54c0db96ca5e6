/*
 * Loads a content uri into an image view. It builds the request through AppImageLoader.loadUri,
 * applies the view, circle and scale options, then submits the request returned by the extra hook.
 */
package com.bytedance.edu.image.extension

import android.net.Uri
import android.widget.ImageView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import image.toolkit.display.options.AnalyticsTracker
import image.toolkit.loader.api.AppImageLoader
import image.toolkit.loader.api.AppImageRequest

internal class LoadUriAction(
    private val extra: (AppImageRequest) -> AppImageRequest,
    private val uri: Uri,
    private val imageView: ImageView,
    private val circleOptions: CircleOptions,
    private val scaleType: ScaleType?,
) : () -> Unit {

    override fun invoke() {
        val request = AppImageLoader.loadUri(uri)
        AnalyticsTracker.applyOptions(request, imageView, circleOptions, scaleType)
        // The extra hook sees the request after the options are applied.
        extra(request).submit()
    }

}
