/*
 * Finds the activity a dialog may attach to, using the activity stack and the foreground state.
 */
package dialog.core

import android.app.Activity
import com.bytedance.edu.activitystack.api.EduActivityStack
import mutex.manager.ForegroundTracker

internal object TopActivityHelper {
    fun getTopShowableActivity(): Activity? {
        var topActivity: Activity? = EduActivityStack.getTopActivity()
        if (topActivity != null) {
            // A finishing top activity falls back to the previous stacked activity, which is not
            // checked again; a live but non-foreground top yields null. The !! lookup requires a
            // tracked state for the top activity.
            if (!ForegroundTracker.getInstance().activityStates[topActivity]!! || topActivity.isFinishing) {
                topActivity = if (topActivity.isFinishing) {
                    EduActivityStack.getPreviousActivity(topActivity)
                } else {
                    null
                }
            }
        }
        return topActivity
    }
}
