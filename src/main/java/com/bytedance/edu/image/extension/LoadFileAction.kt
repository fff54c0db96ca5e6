/*
 * Loads a local file into an image view. It first builds a request from the file, then applies the
 * view, circle and scale options. Finally it passes the request through the extra hook and submits
 * whatever the hook returns.
 */
package com.bytedance.edu.image.extension

import android.util.Log
import android.widget.ImageView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import image.toolkit.display.options.AnalyticsTracker
import image.toolkit.loader.api.AppImageLoader
import image.toolkit.loader.api.AppImageRequest
import java.io.File

internal class LoadFileAction(
    private val extra: (AppImageRequest) -> AppImageRequest,
    private val file: File,
    private val imageView: ImageView,
    private val circleOptions: CircleOptions,
    private val scaleType: ScaleType?,
) : () -> Unit {

    override fun invoke() {
        val request = if (file.exists()) {
            AppImageLoader.loader.load(file)
        } else {
            // A missing file is logged, not thrown. Its empty request still goes through options
            // and submit, the same as a real one.
            Log.e("Lighten:", "load, illegal file, not exist, $file")
            AppImageRequest.EMPTY
        }
        AnalyticsTracker.applyOptions(request, imageView, circleOptions, scaleType)
        extra(request).submit()
    }

}
