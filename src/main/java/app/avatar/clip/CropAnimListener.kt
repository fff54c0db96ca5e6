/*
 * Keeps the overlay's dragging flag in step with a crop animation: start and repeat set it true,
 * while cancel and end clear it. CropAnimUpdateListener changes the clip rect only while the flag
 * is true.
 */
package app.avatar.clip

import android.animation.Animator
import com.bytedance.hotfix.PatchProxy

class CropAnimListener(
    private val view: CropOverlay
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // If the proxy call reports isSupported, the method returns before changing dragging;
        // every callback here uses the same early return.
        if (PatchProxy.proxy(arrayOf(animation), this, null, false, 13135).isSupported) {
            return
        }
        view.dragging = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, null, false, 13138).isSupported) {
            return
        }
        view.dragging = false
    }

    override fun onAnimationRepeat(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, null, false, 13137).isSupported) {
            return
        }
        view.dragging = true
    }

    override fun onAnimationStart(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, null, false, 13136).isSupported) {
            return
        }
        view.dragging = true
    }
}
