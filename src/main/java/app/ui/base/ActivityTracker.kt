/*
 * When registered as lifecycle callbacks, keeps each activity in ActivityStack from its creation
 * until its destruction; other lifecycle events are ignored, so the stack tracks existence, not
 * which activity is visible.
 */
package app.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    ActivityStack.add(activity)
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
    ActivityStack.remove(activity)
  }
}
