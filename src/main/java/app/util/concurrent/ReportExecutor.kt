/*
 * Runs report work on one custom executor built from SERIAL pool settings, dropping new tasks
 * while the shared pending counter is above 500.
 */
package app.util.concurrent

import com.ss.android.ugc.aweme.thread.ThreadPoolType

import app.threadpool.ThreadPoolParams
import app.threadpool.ThreadPools

import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

object ReportExecutor {

    private val executor: ExecutorService = ThreadPools.newCustomExecutor(
        ThreadPoolParams.builder(ThreadPoolType.SERIAL).build()
    ).also {
        // The cast throws unless the pool factory returns a ThreadPoolExecutor; core threads are
        // kept alive while idle.
        val executor = it as ThreadPoolExecutor
        executor.allowCoreThreadTimeOut(false)
    }

    @JvmField
    internal val pendingCount = AtomicInteger(0)

    fun post(block: () -> Unit) {
        // Tasks are dropped once the counter has passed 500
        if (pendingCount.get() > 500) {
            return
        }
        pendingCount.incrementAndGet()
        executor.execute(CountedRunnable(block))
    }

}
