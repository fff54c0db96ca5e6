/*
 * Declares the app-settings service contract: two notification-preference checks and a way to open
 * the settings page.
 */
package com.zalvolia.android.ecp.app.settings.api

import android.app.Activity
import com.bytedance.news.common.service.manager.IService

interface AppSettingsApi: IService{
    fun isOpenNotification(): Boolean
    fun isShowNotificationDetail(): Boolean
    fun toAppSettingsPage(activity: Activity)
}
