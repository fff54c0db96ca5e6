package app.animation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.statusbar.StatusBarCompat

/** A click listener that lets one click through at a time (within [setDebouncedClick]'s pause). */
fun View.setDebounceListener(onClick: (View) -> Unit) = setDebouncedClick(onClick = onClick)

fun View.setThrottleClickListener(onClick: (View) -> Unit) = setDebouncedClick(onClick = onClick)

/** Sets the view's end margin, where its layout params have margins. */
fun View.setMarginEnd(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginEnd = margin
        layoutParams = it
    }
}

/** Moves the view's content below the status bar of [activity]. */
fun applyStatusBarPadding(activity: Activity?, view: View?) {
    if (activity == null || view == null) return
    view.setPadding(view.paddingLeft, view.paddingTop + StatusBarCompat.getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
}

/** The uri in its normal form (its scheme in lower case), as text. */
fun android.net.Uri.normalizeUri(): String = normalizeScheme().toString()
