/*
 * Feeds activity lifecycle events into the shared ForegroundTracker: activityStates records
 * whether each live activity is resumed, and every resume or pause is also reported to the
 * tracker's dispatcher.
 */
package mutex.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener(val tracker: ForegroundTracker) :
    Application.ActivityLifecycleCallbacks {

    var lastActivityHash = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        tracker.activityStates[activity] = false
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        tracker.activityStates[activity] = true
        // Passes true only when the same activity instance (by hash) is resumed twice in a row,
        // otherwise false; the hash is saved after the call so the next resume compares against
        // this one.
        tracker.dispatcher.setForeground(activity.hashCode() == lastActivityHash)
        lastActivityHash = activity.hashCode()
    }

    override fun onActivityPaused(activity: Activity) {
        tracker.activityStates[activity] = false
        tracker.dispatcher.onPause()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        tracker.activityStates.remove(activity)
    }
}
