package image.toolkit.display.options

import android.widget.ImageView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import image.toolkit.loader.api.AppImageRequest

/**
 * Display options shared by every image load: target view, rounding and, when given, scale type.
 */
object AnalyticsTracker {
    fun applyOptions(request: AppImageRequest, imageView: ImageView, circleOptions: CircleOptions?, scaleType: ScaleType?) {
        request.imageView = imageView
        request.circleOptions = circleOptions
        scaleType?.let { request.scaleType = it }
    }
}
