/*
 * Keeps a ZoomController's animationDone flag false from an animation's start to its end, and also
 * reports onTransformEnd to the controller's callback when the animation ends.
 */
package app.avatar.clip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bytedance.hotfix.PatchProxy

internal class ResetAnimatorListener(val owner: ZoomController) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, null, false, 13057).isSupported) {
            return
        }
        // The flag is set before the callback, so the receiver already sees the animation as
        // finished.
        owner.animationDone = true
        owner.callback.onTransformEnd()
    }

    override fun onAnimationStart(animator: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, null, false, 13056).isSupported) {
            return
        }
        owner.animationDone = false
    }
}
