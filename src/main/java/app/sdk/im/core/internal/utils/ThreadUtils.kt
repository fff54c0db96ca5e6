package app.sdk.im.core.internal.utils

import android.os.Handler
import android.os.Looper

/**
 * Threads of the IM layer: its results are posted to the main thread through handler.
 */
object ThreadUtils {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
