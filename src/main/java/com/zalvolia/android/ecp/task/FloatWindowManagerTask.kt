/*
 * Attaches the IM floating window to a suitable foreground activity at startup, and again after a
 * member switch or a logout. showMainFloatDialog takes the top activity if it is a MainActivity.
 * Otherwise it accepts the top activity only if AdminApi reports it as the admin launcher and it
 * is a FragmentActivity, then hands the chosen activity to the float window manager. run calls
 * showMainFloatDialog once, then registers two listeners that post follow-up tasks to the main
 * thread, each given this task instance.
 */
package com.zalvolia.android.ecp.task

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.admin.api.AdminApi
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import app.init.tasks.model.TaskRunnable
import app.floatwindow.FloatWindowStartTask
import app.floatwindow.MainFloatDialogTask
import app.env.callback.TaskCallback

class FloatWindowManagerTask : TaskRunnable() {

    /**
     * Returns null when no AdminApi implementation is registered, when the activity is not the
     * admin launcher, or when it is not a FragmentActivity.
     */
    fun findFragmentActivity(activity: Activity): FragmentActivity? {
        return impl<AdminApi>()?.run {
            if (isAdminLauncherActivity(activity) && activity is FragmentActivity) {
                activity
            } else {
                null
            }
        }
    }

    fun showMainFloatDialog() {
        val topActivity = EduActivityStack.getTopActivity()
        LogDelegator.i("MainFloatDialogTask", "run: $topActivity")
        val currentActivity = if (topActivity is MainActivity) {
            topActivity
        } else {
            topActivity?.let { findFragmentActivity(it) }
        }
        LogDelegator.i("MainFloatDialogTask", "run2: $currentActivity")
        // With no top activity, or none that qualifies, the float window manager is not
        // initialized.
        if (currentActivity != null) {
            IMApi.IMApiHelper.getFloatWindowManager().init(currentActivity, null)
        }
    }

    override fun run() {
        showMainFloatDialog()
        UserinfoManagerDelegate.registerMemberSwitchListener { memberInfo, _ ->
            LogDelegator.i("MainFloatDialogTask", "registerMemberSwitchListener: $memberInfo")
            // Inside this lambda, this is the enclosing task, the same instance that the logout
            // path passes explicitly.
            Handler(Looper.getMainLooper()).post(FloatWindowStartTask(this))
        }
        AccountManagerDelegator.registerLogOutListener(object : TaskCallback {
            override fun success() {
                LogDelegator.i("MainFloatDialogTask", "registerLogOutListener success: ")
                Handler(Looper.getMainLooper()).post(MainFloatDialogTask(this@FloatWindowManagerTask))
            }

            override fun onFailure() {
                LogDelegator.i("MainFloatDialogTask", "registerLogOutListener failed: ")
            }
        })
    }
}
