package lib.base.monitor.thread

import java.util.concurrent.Executors

/**
 * Runs the monitor's records one after another on its own thread, in the order posted.
 */
class MonitorSerialExecutor private constructor() {
    private val serial = Executors.newSingleThreadExecutor { r -> Thread(r, "monitor-store").apply { isDaemon = true } }

    fun post(task: Runnable) {
        serial.execute(task)
    }

    object Holder {
        @JvmStatic
        val instance = MonitorSerialExecutor()
    }
}
