package app.keyboard

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Holds a Disposable together with the activity passed to ActivityListener; registered as the
 * application's activity callbacks, it disposes the listener when that activity is destroyed.
 */
class ListenerWrapper(val listener: Disposable, activity: Activity) : ActivityListener(activity),
    Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(activity: Activity) {
        if (activity === activityRef.get()) {
            listener.dispose()
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
