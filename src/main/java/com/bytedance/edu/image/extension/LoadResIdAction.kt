/*
 * Loads an Android resource id into an image view. It builds the request, applies the view, circle
 * and scale options, then submits the request returned by the extra hook.
 */
package com.bytedance.edu.image.extension

import android.widget.ImageView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import image.toolkit.display.options.AnalyticsTracker
import image.toolkit.loader.api.AppImageLoader
import image.toolkit.loader.api.AppImageRequest

internal class LoadResIdAction(
    private val extra: (AppImageRequest) -> AppImageRequest,
    private val resId: Int,
    private val imageView: ImageView,
    private val circleOptions: CircleOptions,
    private val scaleType: ScaleType?,
) : () -> Unit {

    override fun invoke() {
        val request = AppImageLoader.loader.load(resId)
        AnalyticsTracker.applyOptions(request, imageView, circleOptions, scaleType)
        // The extra hook runs after the options are set, so it receives the configured request.
        extra(request).submit()
    }

}
