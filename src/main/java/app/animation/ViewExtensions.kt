package app.animation

import android.view.View
import app.task.FunctionClickListener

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
