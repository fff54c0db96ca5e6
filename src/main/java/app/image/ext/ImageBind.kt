package app.image.ext

import android.widget.ImageView
import npth.utils.NpthUtils

/** Shows the image at [url] through the app's image loader; an empty url leaves the view as it is. */
fun ImageView.bindImage(url: String?) {
    if (url.isNullOrEmpty()) return
    NpthUtils.loadImage(this, url, -1, -1, null, null, null) { it }
}
