package app.main.common.core.ui.extension

import android.widget.ImageView

/** Clears the image a recycled row's image view shows, so the next load starts from nothing. */
fun ImageView.resetImage() {
    setImageDrawable(null)
}
