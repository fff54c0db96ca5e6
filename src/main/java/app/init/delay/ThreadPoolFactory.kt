/*
 * Builds the executor for delay work. It has one thread from DelayThreadFactory and an unbounded
 * queue.
 */
package app.init.delay

import app.init.scheduler.DelayThreadFactory
import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPoolFactory : () -> ThreadPoolExecutor {
    override fun invoke(): ThreadPoolExecutor {
        // With both core and maximum size at 1 and an unbounded LinkedBlockingQueue, submitted
        // tasks never get extra threads. They run one at a time in submission order.
        return PThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            DelayThreadFactory.INSTANCE
        )
    }
}
