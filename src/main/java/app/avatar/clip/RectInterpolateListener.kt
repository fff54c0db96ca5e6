/*
 * Animates the host's clip rect from startRect toward endRect. Each frame writes edges mixed by
 * the animated fraction into a reused temp rect, copies it into clipRect, refreshes the handles,
 * and reports the step to the callback and the clip-change listener.
 */
package app.avatar.clip

import android.animation.ValueAnimator
import android.graphics.RectF

import com.bytedance.hotfix.PatchProxy

import app.support.utils.AppUtils

class RectInterpolateListener(
    private val host: CropOverlay,
    private val tempRect: RectF,
    private val startRect: RectF,
    private val endRect: RectF,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, null, false, 13151).isSupported) {
            return
        }
        // Frames are applied only while dragging is set, which AnimStateListener raises on start
        // and clears on end or cancel.
        if (host.dragging) {
            val f = animation.animatedFraction
            val temp = tempRect
            val start = startRect
            val l = start.left
            val end = endRect
            temp.left = AppUtils.scaleOffsetDiffFloat(l, end.left, f, end.left)
            temp.right = AppUtils.scaleOffsetDiffFloat(start.right, end.right, f, end.right)
            temp.top = AppUtils.scaleOffsetDiffFloat(start.top, end.top, f, end.top)
            temp.bottom = AppUtils.scaleOffsetDiffFloat(start.bottom, end.bottom, f, end.bottom)
            host.clipRect!!.set(tempRect)
            CropOverlay.updateHandleRects(host)
            // tempRect is the same object every frame, so receivers that keep it will see later
            // values.
            host.callback.onScale(f, tempRect)
            host.clipChangeListener.onClipChanged(host.clipRect!!)
        }
    }
}
