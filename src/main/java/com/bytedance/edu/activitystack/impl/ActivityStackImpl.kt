/*
 * Keeps an ordered list of live activities and tracks whether the app is in the foreground, both
 * driven by the lifecycle callbacks that init registers on the Application. Creation appends an
 * activity and destruction removes it, so the last element is the most recently created activity
 * still alive. Starts and stops adjust a counter that flips the foreground flag and notifies
 * listeners. Resume and pause also queue page start and page end actions into AppLog, pairing each
 * pause with the last resume by hash code.
 */
package com.bytedance.edu.activitystack.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import app.logging.LogManager
import app.analytics.tracking.model.event.PageEndEvent
import app.analytics.tracking.page.PageReporter
import app.analytics.tracking.page.session.SessionTracker
import app.lifecycle.AppStateListener
import com.bytedance.common.utility.Logger
import com.bytedance.edu.activitystack.api.IActivityStack
import com.bytedance.edu.log.api.LogDelegator
import com.ss.android.common.applog.AppLog
import java.util.LinkedList

object ActivityStackImpl : IActivityStack {

    /**
     * Ordered by creation, oldest first; each activity appears at most once because
     * onActivityCreated removes it before adding it.
     */
    private val sActivityStack = LinkedList<Activity>()
    @JvmStatic
    fun getInst() = this

    /**
     * Must run before activities are created: only activities created after registration enter the
     * stack, and activities started earlier are never counted.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityStackLifecycleCallbacks())
    }

    private const val TAG = "ActivityStack"

    /**
     * Returns a copy, so callers can neither change the stack nor see later changes through it.
     */
    override fun getActivityStack(): Array<Activity> {
        return sActivityStack.toTypedArray()
    }

    /**
     * Top means the most recently created activity not yet destroyed, which is not necessarily the
     * one currently resumed.
     */
    override fun getTopActivity(): Activity? {
        return if (sActivityStack.isEmpty()) {
            null
        } else sActivityStack.last
    }

    override fun getActivityStackHeight(): Int {
        return if (sActivityStack.isEmpty()) 0 else sActivityStack.size
    }

    /**
     * Walks from the top down; once curActivity is found, returns the first activity below it that
     * is not finishing. Example: with stack [A, B (finishing), C] and curActivity C, B is skipped
     * and A is returned. Returns null when curActivity is not in the stack or nothing usable lies
     * beneath it.
     */
    override fun getPreviousActivity(curActivity: Activity): Activity? {
        var result: Activity? = null
        var checkNext = false
        val stackSize: Int = sActivityStack.size
        for (i in stackSize - 1 downTo 0) {
            if (checkNext) {
                val activityItem: Activity = sActivityStack.get(i)
                if (activityItem != null && !activityItem.isFinishing) {
                    result = activityItem
                    break
                }
            } else if (sActivityStack.get(i) == curActivity) {
                checkNext = true
            }
        }
        return result
    }

    /**
     * Add and remove lock on this list; notifications iterate over a copied array, so a listener
     * may add or remove listeners during its callback.
     */
    private val listenerList = arrayListOf<AppStateListener>()
    /**
     * Set on the first start after a background period, and cleared when the started count drops
     * to zero while the stack is non-empty.
     */
    private var isForeground = false
    /**
     * Number of activities started and not yet stopped; never decremented below zero.
     */
    private var sStartedCount = 0

    /**
     * Duplicate registrations are ignored, so each listener is notified once per change.
     */
    override fun addListener(listener: AppStateListener) {
        synchronized(listenerList) {
            if (!listenerList.contains(listener)) {
                listenerList.add(listener)
            }
        }
    }

    override fun removeListener(listener: AppStateListener) {
        synchronized(listenerList) {
            listenerList.remove(listener)
        }
    }

    class ActivityStackLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Removing first keeps the activity unique in the stack and places it at the top.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            sActivityStack.remove(activity)
            sActivityStack.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            LogDelegator.i(
                TAG,
                "activeActivityCount is " + getActivityStackHeight() + " in onActivityStarted:" + activity
            )
            // Example: A starts (count 1, foreground reported), then B starts (count 2) and A
            // stops (count 1), so moving between activities reports nothing; only B's stop, which
            // brings the count to 0, reports background.
            sStartedCount++
            if (!isForeground) {
                isForeground = true
                listenerList.toTypedArray().forEach { it.onForeground() }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            LogDelegator.d(TAG, "onActivityResumed:" + activity)
            AppLog.L
            if (activity is Activity) {
                val name = activity.javaClass.name
                val hashCode = activity.hashCode()
                if (!TextUtils.isEmpty(name)) {
                    AppLog.e0 = name
                    System.currentTimeMillis().toString()
                    // The hash code stored here is what onActivityPaused compares to match its
                    // pause to this resume.
                    val page = AppLog.SessionInfo(name, hashCode)
                    val log = AppLog.getInstance(activity)
                    if (log != null && log.isReady) {
                        // A session left over from an earlier resume means the matching pause was
                        // never recorded; it is overwritten below.
                        if (log.sessionInfo != null) {
                            Logger.w("AppLog", "onPause not call on " + log.sessionInfo.name)
                        }
                        val resumeTime = System.currentTimeMillis()
                        log.launchTime = resumeTime
                        log.sessionInfo = page
                        if (Logger.debug()) {
                            Logger.v("AppLog", "onResume " + page.name)
                        }
                        val action = AppLog.ActionMessage(AppLog.ActionQueueType.PAGE_START)
                        action.timestamp = resumeTime
                        log.enqueueAction(action)
                    }
                    PageReporter.instance
                    // lastActiveTime is refreshed on every resume whose class name is not empty,
                    // whether or not AppLog is ready.
                    SessionTracker.lock
                    SessionTracker.lastActiveTime = System.currentTimeMillis()
                }
            }
            // On the first resume, while U is false, getInstance runs twice. After that, it runs once per
            // resume.
            if (!AppLog.U) {
                AppLog.getInstance(activity.applicationContext)
            }
            AppLog.U = true
            AppLog.getInstance(activity.applicationContext)
        }

        override fun onActivityPaused(activity: Activity) {
            AppLog.L
            if (activity is Activity) {
                val name = activity.javaClass.name
                val hashCode = activity.hashCode()
                if (!TextUtils.isEmpty(name)) {
                    val log = AppLog.getInstance(activity)
                    if (log != null && log.isReady) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val lastPage = log.sessionInfo
                        // Compares the last page's level (its activity's hash code) with this
                        // activity's hash code to decide whether this pause matches the last resume.
                        if (lastPage == null || lastPage.level != hashCode) {
                            Logger.w(
                                "AppLog",
                                "unmatched onPause: " + name + " " + (if (lastPage != null) lastPage.name else "(null)")
                            )
                            // Sets launchTime 1010 ms back, so the duration below comes out as
                            // 1010 / 1000 = 1 second.
                            log.launchTime = currentTimeMillis - 1010L
                        }
                        // Cleared so the next resume does not report a missing pause.
                        log.sessionInfo = null
                        // Time on the page in seconds, at least 1
                        var duration = ((currentTimeMillis - log.launchTime) / 1000L).toInt()
                        // Example: resumed at 10000 ms and paused at 13500 ms gives 3500 / 1000 =
                        // 3 s; a stay under 1000 ms gives 0, which is raised to 1.
                        if (duration <= 0) {
                            duration = 1
                        }
                        log.launchTime = currentTimeMillis
                        if (Logger.debug()) {
                            Logger.v("AppLog", "onPause " + duration + " " + name)
                        }
                        val event = PageEndEvent()
                        event.name = name
                        event.duration = duration
                        val action = AppLog.ActionMessage(AppLog.ActionQueueType.PAGE_END)
                        action.payload = event
                        action.timestamp = currentTimeMillis
                        log.enqueueAction(action)
                    }
                    PageReporter.instance
                    SessionTracker.lock
                    SessionTracker.lastActiveTime = System.currentTimeMillis()
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            LogDelegator.i(
                TAG,
                "activeActivityCount is " + getActivityStackHeight() + " in onActivityStopped:" + activity
            )
            // A stop that leaves no started activity while the stack holds activities marks the
            // app as background and notifies listeners. The next start then reports foreground
            // again. With an empty stack, the log is only flushed.
            if (sStartedCount > 0) sStartedCount--
            if (!sActivityStack.isEmpty()) {
                if (sStartedCount == 0) {
                    isForeground = false
                    listenerList.toTypedArray().forEach { it.onBackground() }
                }
            } else {
                LogManager.flush()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        /**
         * Only stack membership changes here; the started count and the foreground flag are left
         * to onActivityStopped.
         */
        override fun onActivityDestroyed(activity: Activity) {
            sActivityStack.remove(activity)
        }
    }

}
