/*
 * Sends runnables to the main thread through one shared Handler bound to the main Looper. post and
 * postDelayed always queue the runnable, while postOrRun runs it inline when the caller is already
 * on the main thread. Each method returns early when PatchProxy reports a supported result.
 */
package app.thread

import android.os.Handler
import android.os.Looper
import com.bytedance.hotfix.PatchProxy

object MainThreadExecutor {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        if (PatchProxy.proxy(arrayOf(runnable), this, null, false, 911).isSupported) {
            return
        }
        mainHandler.post(runnable)
    }

    fun postOrRun(runnable: Runnable) {
        if (PatchProxy.proxy(arrayOf(runnable), this, null,
                false, 915).isSupported
        ) {
            return
        }
        val result = PatchProxy.proxy(arrayOf(), this, null, false, 912)
        val isMainThread = if (result.isSupported) {
            result.result as Boolean
        } else {
            // On a thread without a Looper, myLooper returns null, which never equals the main
            // Looper, so the runnable is posted.
            Looper.getMainLooper() == Looper.myLooper()
        }
        if (isMainThread) runnable.run() else mainHandler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        if (PatchProxy.proxy(arrayOf(runnable, delayMillis), this, null, false, 914).isSupported) {
            return
        }
        mainHandler.postDelayed(runnable, delayMillis)
    }
}
