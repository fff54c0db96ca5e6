/*
 * Ties a toast to one activity's lifetime: just before that activity is destroyed, the observer
 * unregisters itself from the application's lifecycle callbacks. If CenterToast then holds a view
 * holder for the activity, the holder is marked dismissed, its dismiss animation is cancelled,
 * dismissInner is called, and the activity's toast is removed. Callbacks for other activities are
 * ignored. Each step is skipped when PatchProxy reports support for it.
 */
package app.toast.lifecycle

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.CenterToastViewHolder

internal class ToastActivityObserver(private val activity: Activity) : ActivityCallbacks() {
    override fun onActivityPreDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, null, false, 15793).isSupported) {
            return
        }
        if (this.activity == activity) {
            // 取消监听
            activity.application?.unregisterActivityLifecycleCallbacks(this)

            // 解除引用
            val centerToast = CenterToast
            val currentActivity = this.activity
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(centerToast, currentActivity), null, null, true, 15799)
            val holder: CenterToastViewHolder? = if (result.isSupported) {
                result.result as CenterToastViewHolder?
            } else {
                centerToast.getHolder(currentActivity)
            }
            if (holder != null) {
                if (!PatchProxy.proxy(arrayOf<Any?>(), holder, null, false, 15850).isSupported) {
                    holder.dismissed = true
                    holder.animDismiss.cancel()
                    holder.dismissInner()
                }
                if (!PatchProxy.proxy(arrayOf<Any?>(centerToast, currentActivity), null, null, true, 15796).isSupported) {
                    centerToast.removeToast(currentActivity)
                }
            }
        }
    }
}
