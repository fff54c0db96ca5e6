package app.animation

import android.app.Activity
import android.content.Context

/** The activity this context belongs to, or null if it belongs to none. */
fun Context.findActivity(): Activity? = UiUtils.findActivity(this)

/** Runs block; what it throws goes to onError instead of the caller. */
fun runSafely(onError: (Throwable) -> Unit, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        onError(e)
    }
}
