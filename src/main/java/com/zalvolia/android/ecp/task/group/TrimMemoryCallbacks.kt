package com.zalvolia.android.ecp.task.group

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import g.a.b.u.f_2
import g.j.f.a.a.b

/**
 * Low memory and UI hidden call the same two routines, in opposite order.
 */
internal class TrimMemoryCallbacks : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @SuppressLint("RestrictedApi")
    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        b.a().a()
        f_2.b.a()
    }

    @SuppressLint("RestrictedApi")
    override fun onTrimMemory(level: Int) {
        // Only TRIM_MEMORY_UI_HIDDEN is handled. Here errors are printed, whereas in onLowMemory
        // they propagate.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            try {
                f_2.b.a()
                b.a().a()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
