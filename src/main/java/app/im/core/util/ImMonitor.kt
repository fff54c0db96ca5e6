package app.im.core.util

import app.im.monitor.MonitorEvent
import com.bytedance.edu.log.api.LogDelegator

/**
 * The IM layer's monitor: each event goes to the log under the tag ImMonitor.
 */
object ImMonitor {
    @JvmStatic
    fun report(event: MonitorEvent) {
        LogDelegator.i("ImMonitor", "${event.service}/${event.name} ${event.metrics} ${event.extra}")
    }
}
