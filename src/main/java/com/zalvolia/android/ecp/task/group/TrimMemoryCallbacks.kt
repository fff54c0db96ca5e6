/*
 * Clears image and animation memory caches under memory pressure: Fresco's memory caches and the
 * Lottie composition cache are emptied on low memory and when the UI is hidden.
 */
package com.zalvolia.android.ecp.task.group

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.airbnb.lottie.model.LottieCompositionCache
import com.facebook.drawee.backends.pipeline.Fresco

internal class TrimMemoryCallbacks : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @SuppressLint("RestrictedApi")
    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        // Unlike onTrimMemory, this path has no try/catch, so a throw from either clear reaches
        // the caller.
        Fresco.getImagePipeline().clearMemoryCaches()
        LottieCompositionCache.getInstance().clear()
    }

    @SuppressLint("RestrictedApi")
    override fun onTrimMemory(level: Int) {
        // The check is an exact match, so other levels, such as TRIM_MEMORY_RUNNING_LOW or
        // TRIM_MEMORY_COMPLETE, clear nothing.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            try {
                LottieCompositionCache.getInstance().clear()
                Fresco.getImagePipeline().clearMemoryCaches()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
