/*
 * Carries an activity, url, base64 and result callback for saving an image, and observes the
 * activity's lifecycle so the callback is cleared on ON_DESTROY. denyPermission then reports error
 * code -3 with a permission message, but only while the callback is still set.
 */
package com.zalvolia.android.ecp.jsbridge.utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy

class SaveImageComponent(
    @JvmField val activity: Activity,
    @JvmField val url: String?,
    @JvmField val base64: String?,
    @JvmField var callback: Callback?
) : LifecycleObserver {

    fun interface Callback {
        fun onResult(errCode: Int, errTips: String?)
    }

    /**
     * Only LifecycleOwner activities are observed; for any other activity the callback is never
     * cleared automatically.
     */
    init {
        // 页面销毁时释放回调
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callback = null
    }

    companion object {

        @JvmStatic
        fun denyPermission(component: SaveImageComponent) {
            if (PatchProxy.proxy(arrayOf<Any>(component), null, null, true, 11454).isSupported) {
                return
            }
            component.denyPermission()
        }
    }

    private fun denyPermission() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 11450).isSupported) {
            return
        }
        val tips = "need permission: WRITE_EXTERNAL_STORAGE"
        LogDelegator.d(
            "SaveImageComponent",
            tips
        )
        callback?.onResult(-3, tips)
    }
}
