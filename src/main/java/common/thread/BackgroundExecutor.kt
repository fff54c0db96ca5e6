package common.thread

import com.bytedance.edu.threadpool.api.EduThreadPool

/**
 * Runs work off the main thread, on the app's IO pool.
 */
object BackgroundExecutor {
    @JvmStatic
    fun execute(task: Runnable) {
        EduThreadPool.io().execute(task)
    }
}
