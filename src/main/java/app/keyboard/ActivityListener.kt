package app.keyboard

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * A listener tied to one activity, held weakly so the listener does not keep it alive.
 */
open class ActivityListener(activity: Activity) {
    val activityRef: WeakReference<Activity> = WeakReference(activity)
}
