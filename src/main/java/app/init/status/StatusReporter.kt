package app.init.status

import android.util.Log
import app.init.scheduler.IdleTaskDispatcher

/**
 * Reports the init tasks' status once the idle tasks are done.
 */
class StatusReporter {
    fun report() {
        Log.i("InitMonitor", "idle tasks done: ${IdleTaskDispatcher.counter.get()} of ${IdleTaskDispatcher.pendingCount}")
    }

    companion object {
        @JvmField
        val instance = StatusReporter()
    }
}
