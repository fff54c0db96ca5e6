/*
 * Runs tracker work on one remembered executor thread. Every tracker method checks
 * isOnTrackerThread and returns early when it is false, so callers hand their work to post. Work
 * posted from that thread runs inline, while other work is queued up to a cap. A task's throwable
 * becomes an internal error event rather than escaping.
 */
package app.tracker.impl

import android.util.Log
import base.tracker.trackEvent
import com.bytedance.edu.config.api.TrackerManagerDelegator
import com.ss.android.ugc.aweme.thread.ThreadPoolType
import app.threadpool.ThreadPoolParams
import app.threadpool.ThreadPools
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

internal object TrackerExecutor {

    /**
     * This is null until the first task runs, so before then isOnTrackerThread is false on every
     * thread.
     */
    val runningThread = AtomicReference<Thread?>(null)
    val pendingCount = AtomicInteger(0)

    private val executor: ExecutorService = ThreadPools.newCustomExecutor(
        ThreadPoolParams.builder(ThreadPoolType.SERIAL).build()
    ).apply {
        this as ThreadPoolExecutor
        // Core threads do not time out while idle; the cast throws if the pool is not a
        // ThreadPoolExecutor.
        allowCoreThreadTimeOut(false)
    }

    fun post(task: Function0<Unit>) {
        if (isOnTrackerThread()) {
            runSafely(task)
            return
        }
        // The count is checked before it is incremented, so a 501st task is still accepted when
        // 500 are pending; posts beyond that are silently dropped.
        if (pendingCount.get() > 500) {
            return
        }
        pendingCount.incrementAndGet()
        executor.execute(TaskRunnable(task))
    }

    fun isOnTrackerThread(): Boolean = Thread.currentThread() == runningThread.get()

    private fun runSafely(function: () -> Unit) {
        try {
            val thread = runningThread
            if (thread.get() != Thread.currentThread()) {
                thread.set(Thread.currentThread())
            }
            function()
        } catch (throwable: Throwable) {
            try {
                val params = JSONObject()
                params.put("_inner_event", "error")
                params.put("p_category", throwable.javaClass)
                // error stack & causes
                params.put("err_tips", Log.getStackTraceString(throwable))

                TrackerManagerDelegator.trackEvent("dev_inner_event", paramsObj = params)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

}
