/*
 * Mirrors an animator's lifecycle onto its CropOverlay host. The host's dragging flag is true from
 * start or repeat until end or cancel, and each phase fires a matching host callback.
 */
package app.avatar.clip

import android.animation.Animator

import com.bytedance.hotfix.PatchProxy

class AnimStateListener(private val host: CropOverlay) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // If the proxy call reports isSupported, the body is skipped. Every method in these files
        // begins with this check.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 13155).isSupported) {
            return
        }
        host.dragging = false
        host.callback.onFinish()
    }

    override fun onAnimationCancel(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 13152).isSupported) {
            return
        }
        host.dragging = false
        // Android's cancel() calls onAnimationEnd after this, so a cancelled run reaches onReset
        // and then onFinish.
        host.callback.onReset()
    }

    override fun onAnimationRepeat(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 13154).isSupported) {
            return
        }
        host.dragging = true
    }

    override fun onAnimationStart(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 13153).isSupported) {
            return
        }
        // clipRect must be set before the animator starts, or the !! throws.
        host.callback.onRectUpdate(host.clipRect!!)
        host.dragging = true
    }
}
