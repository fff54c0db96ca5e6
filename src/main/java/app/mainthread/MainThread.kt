package app.mainthread

import android.os.Handler
import android.os.Looper

/**
 * description: 用于主线程任务执行
 */
internal object MainThread {

    /**
     * Bound to the main looper, so posted work runs on the main thread, whatever thread posts it.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.postDelayed(runnable, runnable.javaClass, 0)
    }

    /**
     * The delay is in milliseconds and counts from when this is called.
     */
    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, runnable.javaClass, delayMillis)
    }

    /**
     * Drops every posted runnable of this class that has not run yet.
     */
    fun cancel(runnableClass: Class<out Runnable>) {
        handler.removeCallbacksAndMessages(runnableClass)
    }

}
