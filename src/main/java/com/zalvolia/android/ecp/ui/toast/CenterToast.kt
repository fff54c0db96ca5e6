/*
 * Singleton that shows a centered toast on a given activity or on the topmost one, by posting a
 * show task to a main-looper handler. It keeps two maps keyed by the activity's string form: one
 * of view holders and one of pending dismiss runnables. The show and resource helpers all end in
 * showToast. scheduleDismiss, cancelDismiss and removeToast keep the pending map in step with the
 * handler queue, so at most one dismiss is queued per activity.
 */
package com.zalvolia.android.ecp.ui.toast

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import app.mainthread.TaskRunner
import app.toast.lifecycle.CenterToastDismissTask
import app.toast.lifecycle.CenterToastShowTask
import com.bytedance.edu.activitystack.api.EduActivityStack

object CenterToast {

    val holders = hashMapOf<String, CenterToastViewHolder>()
    val pendingDismisses = hashMapOf<String, Runnable>()

    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(
        activity: Activity,
        text: CharSequence,
        drawable: ToastDrawable? = ToastDrawable.TYPE_NONE,
        type: Int = 0
    ) {
        val showTask = CenterToastShowTask(activity, drawable, text, type)
        handler.post(showTask)
    }

    /**
     * Sets the dismissed flag before starting the fade, so a later show sees the flag and cancels
     * this animation.
     */
    fun dismissAction(toast: CenterToastViewHolder) {
        TaskRunner.runTask {
            toast.dismissed = true
            toast.animDismiss.start()
        }
    }

    @JvmStatic
    fun showTopResToast(
        @StringRes text: Int,
        drawable: ToastDrawable? = ToastDrawable.TYPE_NONE,
        type: Int = 0
    ) {
        EduActivityStack.getTopActivity()?.let {
            showToast(it, it.getString(text), drawable, type)
        }
    }

    @JvmStatic
    fun showResToast(
        activity: Activity,
        @StringRes text: Int,
        drawable: ToastDrawable? = ToastDrawable.TYPE_NONE,
        type: Int = 0
    ) {
        showToast(
            activity,
            activity.getString(text),
            drawable,
            type
        )
    }

    @JvmStatic
    fun showTopToast(
        text: CharSequence,
        drawable: ToastDrawable? = ToastDrawable.TYPE_NONE,
        type: Int = 0
    ) {

        EduActivityStack.getTopActivity()?.let {
            showToast(it, text, drawable, type)
        }
    }

    fun activityKey(activity: Activity): String {
        return activity.toString()
    }

    fun getHolder(activity: Activity): CenterToastViewHolder? {
        return holders[activityKey(activity)]
    }

    /**
     * Cancelling first keeps one dismiss per activity and restarts the 2000 ms countdown: a toast
     * shown at 0 ms and shown again at 1500 ms is dismissed at 3500 ms.
     */
    fun scheduleDismiss(activity: Activity, holder: CenterToastViewHolder) {
        cancelDismiss(activity)
        val dismissTask = CenterToastDismissTask(holder, activity)
        handler.postDelayed(dismissTask, 2000)
        pendingDismisses[activityKey(activity)] = dismissTask
    }

    fun removeToast(activity: Activity) {
        val key = activityKey(activity)
        // The pending dismiss is cancelled only when a holder was registered for this activity.
        if (holders.remove(key) != null) {
            cancelDismiss(activity)
        }
    }

    fun cancelDismiss(activity: Activity) {
        val pending = pendingDismisses.remove(activityKey(activity))
        if (pending != null) {
            handler.removeCallbacks(pending)
        }
    }

}
