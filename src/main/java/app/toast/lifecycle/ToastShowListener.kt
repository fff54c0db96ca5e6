/*
 * Makes the toast layout visible as soon as its show animation starts, so the layout is already
 * shown for the first frame; nothing happens when the animation ends.
 */
package app.toast.lifecycle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.animation.UiUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.ui.toast.CenterToastViewHolder

internal class ToastShowListener(private val holder: CenterToastViewHolder) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 15838).isSupported) {
            return
        }
        UiUtils.visible(holder.layout)
    }
}
