/*
 * Sends idle-phase status from the main thread once the counter triggers fire. It logs a debug
 * message and then calls StatusReporter.report. Any error from either step goes to InitMonitor.
 */
package app.init.delay

import android.util.Log
import app.init.status.StatusReporter
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.monitor.InitMonitor

object IdleMonitorTask : () -> Unit {
    override fun invoke() {
        try {
            if (InitScheduler.isDebug()) {
                // Log the message in chunks of at most 3072 characters, up to 100 chunks
                val log = "IdleTaskDispatcher asyncSendMonitorData"
                var index = 1
                val max = log.length
                var subPre = 0
                // The message here is far shorter than 3072 characters. So the first pass logs it
                // whole under tag #inittask#1 and breaks.
                var subLen = 3072
                while (index <= 100) {
                    if (max <= subLen) {
                        Log.d(
                            "#inittask#$index",
                            "IdleTaskDispatcher asyncSendMonitorData".substring(subPre, max)
                        )
                        break
                    }
                    Log.d(
                        "#inittask#$index",
                        "IdleTaskDispatcher asyncSendMonitorData".substring(subPre, subLen)
                    )
                    subPre = subLen
                    subLen += 3072
                    index++
                }
            }
            // In debug builds this runs only after the logging loop ends. It runs straight away
            // otherwise.
            StatusReporter.instance.report()
        } catch (t: Throwable) {
            // Catching Throwable keeps a failure from escaping to the thread that runs this task.
            // The failure is reported under the IDLE_TASK_MONITOR_EXCEPTION tag.
            InitMonitor.ensureNotReachHere(t, "IDLE_TASK_MONITOR_EXCEPTION")
        }
    }
}
