package common.ui.image.ext

import android.widget.ImageView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import npth.utils.NpthUtils

/**
 * Shows [placeholder], then the image at [url] through the app's image loader, rounded by
 * [options]; an empty url keeps the placeholder.
 */
fun ImageView.loadImage(url: String?, placeholder: Int, options: CircleOptions? = null, scaleType: ScaleType? = null) {
    setImageResource(placeholder)
    if (url.isNullOrEmpty()) return
    NpthUtils.loadImage(this, url, -1, -1, options, scaleType, null) { it }
}
