package app.init.thread

import android.os.Handler
import android.os.Looper

/**
 * Posts the init scheduler's work to the main thread.
 */
object MainThreadPoster {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: () -> Unit) {
        handler.post(action)
    }
}
