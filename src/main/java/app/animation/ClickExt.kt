package app.animation

import android.view.View

/** A debounced click, as [setDebouncedClick] with its default delay. */
fun View.click(onClick: (View) -> Unit) = setDebouncedClick(onClick = onClick)
