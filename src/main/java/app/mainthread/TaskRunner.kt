/*
 * Runs a task at once on the calling thread and catches and prints any Throwable it throws, so a
 * failing task cannot crash the caller.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper

/**
 * description: 在当前线程执行指定的任务Task，并捕获其异常
 */
object TaskRunner {

    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runTask(task: () -> Unit) {
        val mainThreadTask = MainThreadTask(task)
        try {
            mainThreadTask.run()
        } catch (e: Throwable) {
            // 这里捕获异常是为了防止崩溃
            e.printStackTrace()
        }
    }

}
