/*
 * Manages one global floating bubble that lists saved app tasks (at most five can be added) and
 * keeps the list in step with a persisted copy in FloatViewStore. Callers add or remove tasks,
 * usually through the permission variants. These go through showFloatWindow, which either proceeds
 * at once when isBarVisible is true or waits for a PermissionFragment result. On success,
 * showFloatWindowInternal builds the bubble once and registers a lifecycle callback that shows,
 * hides or tears it down as activities resume and stop. clearFloatWindow is the single teardown
 * path: it dismisses the bubble, drops it and unregisters that callback, so the next show builds
 * everything fresh.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.main.frame.actions.bubble.FloatViewTaskCache
import app.main.frame.actions.bubble.PermissionFragment
import app.navigation.util.isBarVisible
import home.tabs.TabSelectListener
import app.animation.UiUtils
import app.web.callback.FloatButton
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams
import com.zalvolia.android.ecp.main.frame.api.IFloatWindowManager
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment.Companion.dismissSyreNex
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment.Companion.findSyreNex
import com.zalvolia.android.ecp.main.frame.impl.bubble.ui.FloatTaskView
import com.zalvolia.android.ecp.main.frame.impl.bubble.utils.FloatViewMap
import com.zalvolia.android.ecp.main.frame.impl.bubble.utils.FloatViewStore
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.ui.floatbubble.FloatBubble
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import java.lang.ref.WeakReference

class FloatWindowManagerImpl : IFloatWindowManager {
    /**
     * Only assigned inside shouldPermissionResult, which returns early unless this is already
     * non-null.
     */
    private var shouldPermissionResult: Application.ActivityLifecycleCallbacks? = null
    /**
     * Callback registered when the bubble is built and removed by
     * unregisterActivityLifecycleCallbacks; at most one is held at a time.
     */
    private var shouldShowFloatDialog: Application.ActivityLifecycleCallbacks? = null
    private val floatViewTaskCache = FloatViewTaskCache()
    /**
     * Null until showFloatWindowInternal builds it and again after clearFloatWindow; every use
     * goes through a safe call.
     */
    private var floatBubble: FloatBubble? = null

    /**
     * True while the snapshot holds 0 to 4 entries, so a fifth task can still be added but a sixth
     * cannot.
     */
    private fun canAddFloatViewTask(): Boolean {
        val size = floatViewTaskCache.snapshot().size
        val canAdd = size in 0..4
        LogDelegator.i(TAG, "canAddFloatViewTask: $canAdd")
        return canAdd
    }

    /**
     * Resets and dismisses the view only if the bubble is on screen, but always nulls the field
     * and unregisters the lifecycle callback. This lets the next showFloatWindowInternal build a
     * new bubble and register a new callback.
     */
    private fun clearFloatWindow(activity: Activity) {
        LogDelegator.i(TAG, "clearFloatWindow: $floatBubble")
        if (floatBubble?.isShown() == true) {
            (floatBubble?.getFloatView(TAG_FLOAT_APP) as? FloatTaskView)?.reset()
            floatBubble?.dismiss()
        }
        floatBubble = null
        unregisterActivityLifecycleCallbacks(activity)
    }

    /**
     * Looks up the live tasks map rather than the snapshot; a null argument gives false.
     */
    private fun containsFloatViewTask(floatViewTaskParams: FloatViewTaskParams?): Boolean {
        val contains = floatViewTaskParams != null && floatViewTaskCache.tasks.containsKey(floatViewTaskParams.key)
        LogDelegator.i(TAG, "containsFloatViewTask: $contains")
        return contains
    }

    /**
     * Each null field contributes 0 to the id; for example, hash codes 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026.
     */
    private fun convertFloatViewParams(info: ApplicationInfo?): FloatViewTaskParams {
        val appID = info?.appID
        val appName = info?.appName
        val jumpTarget = info?.jumpTarget
        // The task id is derived from the app id, name and jump target
        val id = ((appID?.hashCode() ?: 0) * 31 + (appName?.hashCode() ?: 0)) * 31 + (jumpTarget?.hashCode() ?: 0)
        val params = FloatViewTaskParams(
            id,
            info
        )
        LogDelegator.i(TAG, "convertFloatViewParams: $params")
        return params
    }

    /**
     * Shows or hides the bubble root according to the current task count, as judged by
     * FloatTaskView.shouldShow.
     */
    private fun floatViewChange(activity: Activity) {
        val size = floatViewTaskCache.snapshot().size
        if (FloatTaskView.shouldShow(size)) {
            visibleFloatView(activity)
        } else {
            goneFloatRootView()
        }
    }

    /**
     * Hides only while isBarVisible holds for the application context; otherwise the call does
     * nothing.
     */
    private fun goneFloatRootView() {
        if (isBarVisible(AppConfigDelegate.context)) {
            floatBubble?.goneFloatRootView()
        }
    }

    /**
     * Called only right after a new bubble is created, so each bubble gets exactly one callback on
     * the application.
     */
    private fun registerActivityLifecycleCallbacks(activity: FragmentActivity) {
        val shouldShowFloatDialog = object : Application.ActivityLifecycleCallbacks {
            // Name of the most recently resumed activity, used by onActivityStopped to tell a stop
            // that follows another activity's resume from a real leave.
            private var lastActivityName: String? = null

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                LogDelegator.i(TAG, "onActivityResumed: $activity")
                lastActivityName = activity.toString()
                // When the bar is not visible on resume, the SyreNex fragment and the whole bubble
                // are torn down, which also unregisters this callback.
                if (isBarVisible(activity)) {
                    visibleFloatView(activity)
                } else {
                    activity.dismissSyreNex()
                    clearFloatWindow(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                LogDelegator.i(TAG, "onActivityStopped: $activity")
                if (isBarVisible(activity)) {
                    val name = activity.toString()
                    LogDelegator.i(TAG, "onActivityStopped: $name $lastActivityName")
                    // On a switch from A to B, Android resumes B before stopping A, so the names
                    // differ and the bubble stays. It is hidden only when the stopped activity is
                    // the last one resumed, as happens when the app goes to the background.
                    if (lastActivityName == null || lastActivityName == name) {
                        goneFloatRootView()

                    }
                } else {
                    activity.dismissSyreNex()
                    clearFloatWindow(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        }
        this.shouldShowFloatDialog = shouldShowFloatDialog
        this.shouldShowFloatDialog?.let {
            activity.application?.registerActivityLifecycleCallbacks(it)
        }
    }

    private fun shouldPermissionResult(activity: FragmentActivity) {
        if (shouldPermissionResult == null) return
        val shouldPermissionResult = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                LogDelegator.i(TAG, "shouldPermissionResult onActivityResumed: $activity")
                if (activity is FragmentActivity) {
                    showFloatWindow(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        }
        this.shouldPermissionResult = shouldPermissionResult
        activity.application?.registerActivityLifecycleCallbacks(shouldPermissionResult)
    }

    /**
     * Three outcomes: proceed as granted when the bar is visible, ask through PermissionFragment
     * when requestPermission is true, or do nothing. In the last case the callback is never
     * called; init uses this so that it does not prompt.
     */
    private fun showFloatWindow(
        activity: FragmentActivity,
        requestPermission: Boolean = true,
        callback: TabSelectListener? = null,
    ) {
        // The weak reference lets the permission result skip the window work if the activity has
        // since been collected.
        val weakActivity = WeakReference(activity)
        val barVisible = isBarVisible(activity)
        LogDelegator.i(TAG, "showFloatWindow: $barVisible $requestPermission")
        if (barVisible) {
            showFloatWindowPermissionResult(weakActivity, callback, this, activity, true)
        } else if (requestPermission) {
            val permissionListener = object : TabSelectListener {
                override fun onSelectedChanged(granted: Boolean) {
                    showFloatWindowPermissionResult(
                        weakActivity,
                        callback,
                        this@FloatWindowManagerImpl,
                        activity,
                        granted
                    )
                }
            }
            // The permission fragment reports its result through the callback set here
            PermissionFragment.store = permissionListener
            activity.supportFragmentManager.beginTransaction()
                .add(PermissionFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Returns before creating anything when the task count should not show; otherwise it builds
     * and configures the bubble only on first use.
     */
    private fun showFloatWindowInternal(activity: FragmentActivity) {
        val size = floatViewTaskCache.snapshot().size
        if (FloatTaskView.shouldShow(size).not()) {
            return
        }
        LogDelegator.i(TAG, "addFloatView: $floatBubble")
        if (this.floatBubble == null) {
            this.floatBubble =
                FloatBubble.makeGlobalFloat(activity.application, FloatTaskView(activity.application), TAG_FLOAT_APP)
            val screenHeight = ScreenUtils.getScreenHeight(activity)
            // For example, a screen height of 2000 px and density 2 give (1400 / 2 + 0.5).toInt()
            // = 700 for maxHeight, and 656 for minHeight.
            val maxHeight = ((screenHeight * 0.7).toFloat() / activity.resources.displayMetrics.density + 0.5f).toInt()
            val minHeight = maxHeight - 44
            // Each dp-like value below becomes pixels as value * density * scale + 0.5, truncated;
            // with density 2 and scale 1, the gravity x offset is -(20.5).toInt() = -20.
            this.floatBubble?.setDragMode(2)
                ?.setTouchMode(0)
                ?.setGravity(
                    Gravity.END or Gravity.TOP,
                    -(10 * AppConfigDelegate.context.resources.displayMetrics.density * getScale() + 0.5f).toInt(),
                    0
                )
                ?.setOuterOffset(
                    (8 * AppConfigDelegate.context.resources.displayMetrics.density * getScale() + 0.5f).toInt(),
                    (8 * AppConfigDelegate.context.resources.displayMetrics.density * getScale() + 0.5f).toInt(),
                    (52 * AppConfigDelegate.context.resources.displayMetrics.density * getScale() + 0.5f).toInt(),
                    (60 * AppConfigDelegate.context.resources.displayMetrics.density * getScale() + 0.5f).toInt()
                )
                ?.setAxis(
                    -56,
                    minHeight
                )
                ?.setAnimationMode(1)
                ?.setSupportHardware(true)
                ?.show()
            // Registration happens only inside the creation branch, so later calls reuse the
            // existing callback instead of stacking new ones.
            registerActivityLifecycleCallbacks(activity)
        }
        LogDelegator.i(TAG, "addFloatView2: $floatBubble")
        // Runs for both new and existing bubbles so the visible state matches the current task
        // count.
        floatViewChange(activity)
    }

    /**
     * Does the window work only while the weak activity is alive. The callback is still called
     * with the result even if the activity is gone.
     */
    private fun showFloatWindowPermissionResult(
        weakActivity: WeakReference<FragmentActivity>,
        callback: TabSelectListener?,
        floatWindowManagerImpl: FloatWindowManagerImpl,
        activity: FragmentActivity,
        granted: Boolean,
    ) {
        LogDelegator.i(TAG, "permissionResult: $granted")
        if (weakActivity.get() != null) {
            if (granted) {
                floatWindowManagerImpl.showFloatWindowInternal(activity)
            } else {
                floatWindowManagerImpl.clearFloatWindow(activity)
            }
        }
        callback?.onSelectedChanged(granted)
    }

    private fun unregisterActivityLifecycleCallbacks(activity: Activity) {
        val shouldShowFloatDialog = this.shouldShowFloatDialog
        if (shouldShowFloatDialog != null) {
            activity.application?.unregisterActivityLifecycleCallbacks(shouldShowFloatDialog)
            this.shouldShowFloatDialog = null
        }
    }

    /**
     * Passes whether a SyreNex fragment is currently present; while it is, the bubble is left
     * hidden.
     */
    private fun visibleFloatView(activity: Activity) {
        visibleFloatView(activity.findSyreNex() != null)
    }

    /**
     * A null params returns without showing anything. With five or more tasks the new one is
     * silently skipped, but the window is still shown. An existing key is overwritten in both the
     * cache and the persisted map.
     */
    override fun addFloatViewTask(
        params: FloatViewTaskParams?,
        activity: FragmentActivity,
        callback: TabSelectListener?,
    ) {
        LogDelegator.i(TAG, "addFloatViewTask: ")
        if (params == null) return
        val size = floatViewTaskCache.snapshot().size
        if (size in 0..4) {
            floatViewTaskCache.ensureInitialized()
            floatViewTaskCache.tasks[params.key] = params
            // The persisted map is copied, changed and stored back as a new FloatViewMap, so the
            // store always receives a fresh object.
            val storedMap = FloatViewStore.floatViewMap.map?.toMutableMap() ?: LinkedHashMap()
            storedMap[params.key] = params
            FloatViewStore.floatViewMap = FloatViewMap(storedMap)
        }
        showFloatWindow(activity, true, callback)
    }

    /**
     * The task is added only after showFloatWindow reports a grant and the activity is still
     * alive. The caller's callback gets the result in every case.
     */
    override fun addFloatViewTaskWithPermission(
        params: FloatViewTaskParams?,
        activity: FragmentActivity,
        callback: TabSelectListener?,
    ) {
        LogDelegator.i(TAG, "addFloatViewTaskWithPermission: ")
        if (params == null) {
            return
        }
        val activityWeakReference = WeakReference(activity)
        showFloatWindow(activity, true, object : TabSelectListener {
            override fun onSelectedChanged(b: Boolean) {
                if (b && activityWeakReference.get() != null) {
                    // addFloatViewTask calls showFloatWindow again with a null callback; with the
                    // bar already visible, this refreshes the bubble for the new count.
                    addFloatViewTask(params, activity, null)
                }
                callback?.onSelectedChanged(b)
            }
        })
    }

    /**
     * Drops all cached tasks but leaves FloatViewStore as it is, unlike removeAllFloatView.
     */
    override fun clear(activity: FragmentActivity) {
        LogDelegator.i(TAG, "clear: ")
        floatViewTaskCache.reset()
        clearFloatWindow(activity)
    }

    /**
     * Returns one of three buttons: remove (the task is already cached), add (there is room), or a
     * disabled add with a no-op listener (the cache holds five or more).
     */
    override fun convertFloatButton(info: ApplicationInfo?): FloatButton? {
        if (info == null) return null
        val params = convertFloatViewParams(info)
        var clickListener: android.view.View.OnClickListener
        var enable: Boolean
        var title: String
        var cur: Boolean
        var iconRes: Int
        if (containsFloatViewTask(params)) {
            iconRes = R.drawable.ecp_main_frame_impl_ic_can_not_add_float
            title =
                getString(R.string.ecp_main_frame_impl_remove_float)
            cur = false
            clickListener = android.view.View.OnClickListener {
                val activity = UiUtils.findActivity(it.context) as? FragmentActivity
                LogDelegator.i(TAG, "removeFloatView: ${it.context} $activity")
                // If the clicked view's context does not resolve to a FragmentActivity, the click
                // does nothing.
                removeFloatViewTaskWithPermission(params, activity ?: return@OnClickListener)
            }
            enable = true
        } else {
            if (canAddFloatViewTask()) {
                val floatViewTaskParams = params
                enable = true
                clickListener = android.view.View.OnClickListener {
                    val activity = UiUtils.findActivity(it.context) as? FragmentActivity
                    LogDelegator.i(TAG, "addFloatView: ${it.context} $activity")
                    val activityWeakReference = WeakReference(activity)
                    val resultCallback = object : TabSelectListener {
                        override fun onSelectedChanged(b: Boolean) {
                            // On a successful add the host activity is finished; a denial leaves
                            // it open.
                            if (!b) return
                            activityWeakReference.get()?.finish()
                        }
                    }
                    addFloatViewTaskWithPermission(
                        floatViewTaskParams,
                        activity ?: return@OnClickListener,
                        resultCallback
                    )
                }
            } else {
                enable = false
                clickListener = object : android.view.View.OnClickListener {
                    override fun onClick(view: android.view.View?) {}
                }
            }
            title = getString(R.string.ecp_main_frame_impl_add_float)
            cur = true
            iconRes = R.drawable.ecp_main_frame_impl_ic_can_add_float
        }
        return FloatButton(
            cur,
            title,
            iconRes,
            enable,
            clickListener
        )
    }

    /**
     * Returns the snapshot, unlike getFloatViewCacheSize, which initializes the cache first and
     * counts the live map.
     */
    internal fun getFloatViewCache(): Map<Int, FloatViewTaskParams> {
        return floatViewTaskCache.snapshot()
    }

    internal fun getFloatViewCacheSize(): Int {
        floatViewTaskCache.ensureInitialized()
        return floatViewTaskCache.tasks.size
    }

    /**
     * The order matters: reset and tear down any old bubble, re-initialize the cache, then show
     * without prompting for permission.
     */
    override fun init(activity: FragmentActivity, callback: TabSelectListener?) {
        LogDelegator.i(TAG, "init: ")
        floatViewTaskCache.reset()
        clearFloatWindow(activity)
        floatViewTaskCache.ensureInitialized()
        showFloatWindow(activity, false, callback)
    }

    /**
     * Hides the bubble while the SyreNex fragment is up; onSyreNexDestroy shows it again with the
     * current count.
     */
    fun onSyreNexCreate() {
        goneFloatRootView()
    }

    fun onSyreNexDestroy() {
        visibleFloatView(false)
    }

    /**
     * Clears both the in-memory tasks and the persisted map before tearing down the window.
     */
    fun removeAllFloatView(activity: FragmentActivity) {
        floatViewTaskCache.ensureInitialized()
        floatViewTaskCache.tasks.clear()
        FloatViewStore.floatViewMap = FloatViewMap(null)
        clearFloatWindow(activity)
    }

    /**
     * After removal, a count that should still show refreshes the bubble; otherwise the whole
     * window is cleared and its callback unregistered.
     */
    override fun removeFloatViewTask(floatViewTaskParams: FloatViewTaskParams?, activity: FragmentActivity) {
        LogDelegator.i(TAG, "removeFloatViewTask: ")
        if (floatViewTaskParams == null) {
            return
        }
        floatViewTaskCache.ensureInitialized()
        floatViewTaskCache.tasks.remove(floatViewTaskParams.key)
        // When nothing is persisted yet, there is nothing to remove and the store is left
        // untouched.
        val storedMap = FloatViewStore.floatViewMap.map?.toMutableMap()
        if (storedMap != null) {
            storedMap.remove(floatViewTaskParams.key)
            FloatViewStore.floatViewMap = FloatViewMap(storedMap)
        }
        val size = floatViewTaskCache.snapshot().size
        if (FloatTaskView.shouldShow(size)) {
            floatViewChange(activity)
        } else {
            clearFloatWindow(activity)
        }
    }

    /**
     * Removes only on a grant while the activity is alive; a denial has no effect and no result is
     * passed on.
     */
    override fun removeFloatViewTaskWithPermission(floatViewTaskParams: FloatViewTaskParams?, activity: FragmentActivity) {
        LogDelegator.i(TAG, "removeFloatViewTaskWithPermission: ")
        if (floatViewTaskParams == null) return
        val weakReference = WeakReference(activity)
        showFloatWindow(activity, true, object : TabSelectListener {
            override fun onSelectedChanged(b: Boolean) {
                if (b) {
                    weakReference.get()
                        ?.let { removeFloatViewTask(floatViewTaskParams, it) }
                }
            }
        })
    }

    /**
     * Calls changeView only when the root is actually shown, so a hidden or missing bubble never
     * has its view rebuilt.
     */
    private fun visibleFloatView(isFragmentShow: Boolean) {
        if (isFragmentShow) return
        if (isBarVisible(AppConfigDelegate.context)) {
            floatBubble?.visibleFloatRootView()
            val size = floatViewTaskCache.snapshot().size
            if (floatBubble?.isShowFloatRootView() == true) {
                (floatBubble?.getFloatView(TAG_FLOAT_APP) as? FloatTaskView)?.changeView(size)
            }
        }
    }

    companion object {
        private const val TAG = "FloatWindowManagerImpl"
        private const val TAG_FLOAT_APP = "TAG_FLOAT_APP"
    }
}
