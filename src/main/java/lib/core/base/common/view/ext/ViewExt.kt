package lib.core.base.common.view.ext

import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView

/** Lets go of the shown image. */
fun SmartImageView.clearImage() {
    setImageDrawable(null)
}

/** Shows the image at url, or placeholder while there is none; options round its corners. */
fun SmartImageView.loadImageUrl(url: String?, placeholder: Int, options: CircleOptions? = null) {
    setPlaceholderImage(placeholder)
    setImageURI(url ?: "")
    if (options != null) {
        clipToOutline = options.cornersRadius > 0
    }
}

/** Sets the view's bottom margin in pixels. */
fun View.setBottomMargin(bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = bottom
        layoutParams = it
    }
}
