/*
 * Follows a toast's dismiss animation: ready is true while the animation runs. When it ends, the
 * toast layout is hidden and dismissInner is called, but only if the holder was marked dismissed.
 */
package app.toast.lifecycle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.animation.UiUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.toast.CenterToastViewHolder

internal class ToastDismissListener(private val holder: CenterToastViewHolder) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 15839).isSupported) {
            return
        }
        holder.ready = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 15840).isSupported) {
            return
        }
        // This also runs when the animation is cancelled, because Animator calls onAnimationEnd
        // after onAnimationCancel.
        holder.ready = false
        UiUtils.gone(holder.layout)
        if (holder.dismissed && !PatchProxy.proxy(arrayOf<Any?>(holder), null, null, true, 15845).isSupported) {
            holder.dismissInner()
        }
    }
}
