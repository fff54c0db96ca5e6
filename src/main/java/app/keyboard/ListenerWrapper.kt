package app.keyboard

import android.app.Activity

/**
 * Holds a Disposable2 together with the activity passed to ActivityListener.
 */
class ListenerWrapper(val listener: Disposable2, activity: Activity) : ActivityListener(activity) {

}
