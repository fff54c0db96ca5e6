/*
 * Wraps a task queued by TrackerExecutor. On the pool thread it records that thread as the tracker
 * thread and runs the task. Any throwable is sent as an internal error event with its class and
 * stack trace, and then one pending slot is released.
 */
package app.tracker.impl

import android.util.Log
import base.tracker.trackEvent
import com.bytedance.edu.config.api.TrackerManagerDelegator
import org.json.JSONObject

internal class TaskRunnable(
    private val task: Function0<Unit>
) : Runnable {
    override fun run() {
        try {
            val thread = TrackerExecutor.runningThread
            // Recording the thread first makes isOnTrackerThread true for the tracker calls made
            // inside the task.
            if (thread.get() != Thread.currentThread()) {
                thread.set(Thread.currentThread())
            }
            task.invoke()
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
        TrackerExecutor.pendingCount.decrementAndGet()
    }
}
