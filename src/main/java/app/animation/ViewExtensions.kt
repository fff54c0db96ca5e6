package app.animation

import android.view.View
import app.task.FunctionClickListener
import com.platform.view.image.loadImage

fun Any?.toJsonSafe(): String = UiUtils.toJsonSafe(this)

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Clicks closer together than [delayMillis] are dropped (the delay is shared by all such views).
 */
fun View.setDebouncedClick(delayMillis: Long = 500L, onClick: (View) -> Unit) {
    setOnClickListener(FunctionClickListener(onClick, delayMillis))
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Shows [text] as the app's centre toast over this activity. */
fun android.app.Activity.showCenterToastText(text: CharSequence) {
    com.zalvolia.android.ecp.ui.toast.CenterToast.showToast(this, text)
}

/** Shows the avatar at [url] in this view, [placeholderRes] while it loads and when it can't. */
fun android.widget.ImageView.setAvatar(url: String?, placeholderRes: Int = com.zalvolia.android.ecp.R.drawable.ic_avatar_default) {
    loadImage(url, placeholderRes, placeholderRes)
}
