/*
 * Service contract for telling whether an activity is the admin launcher.
 */
package com.zalvolia.android.ecp.admin.api

import android.app.Activity
import com.bytedance.news.common.service.manager.IService

interface AdminApi: IService {
    fun isAdminLauncherActivity(activity: Activity): Boolean
}
