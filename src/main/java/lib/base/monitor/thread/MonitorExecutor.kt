package lib.base.monitor.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The monitor's own worker thread, for uploads off the calling thread.
 */
class MonitorExecutor private constructor() {
    val executor: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "monitor").apply { isDaemon = true } }

    companion object {
        private val INSTANCE by lazy { MonitorExecutor() }

        @JvmStatic
        fun getInstance(): MonitorExecutor = INSTANCE
    }
}
