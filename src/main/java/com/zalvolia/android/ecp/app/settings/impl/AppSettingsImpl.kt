/*
 * Backs the settings contract with the current member's notice configuration and the app router.
 */
package com.zalvolia.android.ecp.app.settings.impl

import android.app.Activity
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.app.settings.api.AppSettingsApi
import com.zalvolia.android.ecp.model.MessageNotification
import com.zalvolia.android.ecp.model.MessageNotificationContent
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

object AppSettingsImpl : AppSettingsApi {

    /**
     * Gives Java callers a static accessor that returns this same object.
     */
    @JvmStatic
    fun getInstance() = AppSettingsImpl

    override fun isOpenNotification(): Boolean {
        // A null config or noticeConfig makes the left side null, so the result is false unless
        // Open.value is also null.
        return UserInfoDelegate.currentMemberUserConfig()?.noticeConfig?.messageNotification == MessageNotification.Open.value
    }

    override fun isShowNotificationDetail(): Boolean {
        return UserInfoDelegate.currentMemberUserConfig()?.noticeConfig?.messageNotificationContent == MessageNotificationContent.DisplayMessageDetail.value
    }

    override fun toAppSettingsPage(activity: Activity) {
        // Builds the route for "//app_settings/entry" with the activity as its context and opens
        // it.
        SmartRouter.buildRoute(activity, "//app_settings/entry").open()
    }
}
