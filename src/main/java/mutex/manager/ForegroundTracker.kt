/*
 * Holds one process-wide dispatcher and the activity-to-resumed map that ActivityLifecycleListener
 * keeps updated, both reached through getInstance.
 */
package mutex.manager

import android.app.Activity
import app.window.manager.PriorityMutexDispatcher

import java.util.HashMap

class ForegroundTracker private constructor() {
    val dispatcher: MutexDispatcher = PriorityMutexDispatcher()
    val activityStates = HashMap<Activity, Boolean>()

    companion object {
        @Volatile
        private var instance: ForegroundTracker? = null

        @JvmStatic
        fun getInstance(): ForegroundTracker {
            // Double-checked locking: the volatile field lets the unlocked check see a fully built
            // instance, and the second check inside the lock stops two threads from each creating
            // one.
            if (instance == null) {
                synchronized(ForegroundTracker::class.java) {
                    if (instance == null) {
                        instance =
                            ForegroundTracker()
                    }
                }
            }
            return instance!!
        }
    }
}
