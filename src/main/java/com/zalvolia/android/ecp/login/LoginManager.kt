/*
 * Opens the phone-number entry page through the SmartRouter route "//phone_input" as the
 * ILaunchLoginManager singleton. The one-argument override forwards with no scene, and getInst
 * returns the object for Java callers.
 */
package com.zalvolia.android.ecp.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.account.api.ILaunchLoginManager

object LoginManager : ILaunchLoginManager {
  const val TAG = "LoginManager"

  override fun launchLogin(context: Context) {
    this.launchLogin(context, null)
  }

  /**
   * 启动登录
   * @param context
   * @param scene 登录触发场景
   */
  fun launchLogin(context: Context, scene: LaunchLoginScene?) {
    LogDelegator.d(TAG, "launchLogin, scene: ${scene?.scene}")
    val openPhoneLoginPageIntent = SmartRouter.buildRoute(context, "//phone_input").buildIntent()
    // A context that is not an Activity cannot start an activity in an existing task. The new task
    // replaces any activities already in it.
    if (context !is Activity) {
      openPhoneLoginPageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    context.startActivity(openPhoneLoginPageIntent)
  }

  @JvmStatic
  fun getInst(): LoginManager {
    return this
  }
}
