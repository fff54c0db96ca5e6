package app.base.perf.monitor

import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Performance reports: their own thread, and the monitor that sends them through the app's
 * monitor reporter.
 */
object MonitorReporter {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getExecutor(): Executor = executor

    @JvmStatic
    fun getMonitor(): Monitor = Monitor

    object Monitor {
        fun reportEvent(serviceName: String, status: Int, category: JSONObject?, extraLog: JSONObject?) {
            app.base.monitor.MonitorReporter.monitorEvent(serviceName, status, category, null, extraLog)
        }
    }
}
