package app.animation

import android.view.View

fun Any?.toJsonSafe(): String = UiUtils.toJsonSafe(this)

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}
