package app.sdk.im.core.internal.utils

import android.os.Handler
import android.os.Looper
import com.bytedance.edu.threadpool.api.EduThreadPool

/**
 * Threads of the IM layer: its work runs on the app's IO pool (execute), its results are posted to
 * the main thread through handler.
 */
object ThreadUtils {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(work: Runnable) {
        EduThreadPool.io().submit(work)
    }
}
