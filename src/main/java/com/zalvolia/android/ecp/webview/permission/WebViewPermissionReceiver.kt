/*
 * Holds the state of one pending runtime permission request for a WebView and relays its outcome
 * through RuntimePermissionUtil. requestPermissions drops any earlier request, records the
 * permission names, the activity and the callback, then starts the request. The granted and denied
 * callbacks forward only while such a request is recorded, and clear() ends it. Each method first
 * lets a hotfix redirect take over and returns at once if the redirect handles the call.
 */
package com.zalvolia.android.ecp.webview.permission

import android.app.Activity

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.permission.RuntimePermissionUtil
import com.zalvolia.android.webview.api.permission.IWebViewPermissionReceiver

import java.lang.ref.WeakReference

/**
 * Because this is an object, all callers share one set of request state, so a new request replaces
 * whichever one was pending.
 */
object WebViewPermissionReceiver : IWebViewPermissionReceiver{
        private val requestPermissions: MutableList<String> = ArrayList()
        /**
         * Weak references keep this long-lived object from holding the activity or callback alive.
         * The wrapped object may already be gone even when the reference itself is non-null.
         */
        private var activityRef: WeakReference<Activity>? = null
        private var handlerDispatcherRef: WeakReference<RuntimePermissionUtil.PermissionCallback>? = null
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun getInst(): WebViewPermissionReceiver {
            return this
        }
        override fun clear() {
            if (PatchProxy.proxy(
                    emptyArray(),
                    this,
                    changeQuickRedirect,
                    false,
                    16954
                ).isSupported
            ) {
                return
            }
            requestPermissions.clear()
            // With both references null, any grant or deny result is ignored until
            // requestPermissions records a new request.
            activityRef = null
            handlerDispatcherRef = null
        }
        override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
            if (PatchProxy.proxy(
                    arrayOf(requestCode,perms),
                    this,
                    changeQuickRedirect,
                    false,
                    16958
                ).isSupported
            ) {
                return
            }
            val activity = activityRef
            val handlerDispatcher = handlerDispatcherRef
            // Results are dropped when no request is recorded, for example after clear() or before
            // any request. The references are passed on as they are, without being dereferenced
            // here.
            if (activity == null || handlerDispatcher == null || requestPermissions.isEmpty()) {
                return
            }
            RuntimePermissionUtil.onPermissionsDenied(perms, requestPermissions, activity, handlerDispatcher)
        }

        override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
            if (PatchProxy.proxy(
                    arrayOf(requestCode,perms),
                    this,
                    changeQuickRedirect,
                    false,
                    16955
                ).isSupported
            ) {
                return
            }
            val activity = activityRef
            val handlerDispatcher = handlerDispatcherRef
            if (activity == null || handlerDispatcher == null || requestPermissions.isEmpty()) {
                return
            }
            RuntimePermissionUtil.onPermissionsGranted(
                perms,
                requestPermissions,
                activity,
                handlerDispatcher
            )
        }
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (PatchProxy.proxy(
                    arrayOf(requestCode,permissions,grantResults),
                    this,
                    changeQuickRedirect,
                    false,
                    16957
                ).isSupported
            ) {
                return
            }
            // This object is passed as the receiver, so results are routed back into this same
            // object rather than to a separate handler.
            RuntimePermissionUtil.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                this
            )
        }

    override fun requestPermissions(
        activityWeakReference: WeakReference<Activity>,
        permissions: Array<out String>,
        rationale: Int,
        dispatcherRef: WeakReference<out RuntimePermissionUtil.PermissionCallback>
    ) {
        if (PatchProxy.proxy(
                arrayOf(activityWeakReference,permissions,rationale,dispatcherRef),
                this,
                changeQuickRedirect,
                false,
                16956
            ).isSupported
        ) {
            return
        }
        // Clearing first keeps permission names from an earlier request out of this request's
        // list.
        clear()
        for (permission in permissions) {
            requestPermissions.add(permission)
        }
        activityRef = activityWeakReference
        // The cast turns the out-projected reference into the exact type the field stores; it
        // cannot fail at runtime because generic types are erased.
        @Suppress("UNCHECKED_CAST")
        handlerDispatcherRef = dispatcherRef as WeakReference<RuntimePermissionUtil.PermissionCallback>
        // Passes the stored field, which after the cast refers to the same object as
        // dispatcherRef.
        RuntimePermissionUtil.requestPermissions(
            activityWeakReference,
            permissions,
            rationale,
            handlerDispatcherRef
        )
    }
}
