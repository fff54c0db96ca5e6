/*
 * A singleton that implements the settings contract by forwarding each call to the implementation
 * returned by AppUtils.getServiceImpl.
 */
package com.zalvolia.android.ecp.app.settings.api

import android.app.Activity
import app.support.utils.AppUtils

object AppSettingsDelegate: AppSettingsApi{
    /**
     * Looked up once, when the object is initialized; all three methods reuse this instance.
     */
    private val delegate = (AppUtils.getServiceImpl(AppSettingsApi::class.java))
    override fun isOpenNotification(): Boolean {
        return delegate.isOpenNotification()
    }

    override fun isShowNotificationDetail(): Boolean {
        return delegate.isShowNotificationDetail()
    }

    override fun toAppSettingsPage(activity: Activity) {
        delegate.toAppSettingsPage(activity)
    }
}
