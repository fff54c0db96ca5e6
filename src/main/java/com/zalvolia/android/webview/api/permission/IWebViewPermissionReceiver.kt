/*
 * Defines a service contract for requesting runtime permissions for a web view, with results
 * delivered through EasyPermissions callbacks.
 */
package com.zalvolia.android.webview.api.permission

import android.app.Activity
import app.permission.RuntimePermissionUtil
import com.bytedance.news.common.service.manager.IService
import pub.devrel.easypermissions.EasyPermissions
import java.lang.ref.WeakReference

interface IWebViewPermissionReceiver: IService, EasyPermissions.PermissionCallbacks {

    /**
     * The activity and the dispatcher are held weakly, so a pending request does not keep them
     * alive.
     */
    fun requestPermissions(
        activityWeakReference: WeakReference<Activity>,
        permissions: Array<out String>,
        rationale: Int,
        dispatcherRef: WeakReference<out RuntimePermissionUtil.PermissionCallback>
    )

    fun clear()

}
