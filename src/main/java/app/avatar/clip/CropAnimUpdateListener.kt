/*
 * Applies one frame of a crop animation. Each edge of animRect is computed from the start edge,
 * the end edge, the animator's fraction and the end edge again. The rect is then copied into the
 * overlay's clip rect, and the handles, the clip listener and the source layout are updated in
 * that order.
 */
package app.avatar.clip

import android.animation.ValueAnimator
import android.graphics.RectF
import app.support.utils.AppUtils
import com.bytedance.hotfix.PatchProxy

class CropAnimUpdateListener(
    private val owner: CropOverlay,
    private val animRect: RectF,
    private val startRect: RectF,
    private val endRect: RectF
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animation), this, null, false, 13134).isSupported) {
            return
        }
        // Frames that arrive after CropAnimListener has cleared dragging on cancel or end leave
        // the clip rect untouched.
        if (owner.dragging) {
            val factor = animation.animatedFraction
            animRect.left = AppUtils.scaleOffsetDiffFloat(startRect.left, endRect.left, factor, endRect.left)
            animRect.right = AppUtils.scaleOffsetDiffFloat(startRect.right, endRect.right, factor, endRect.right)
            animRect.top = AppUtils.scaleOffsetDiffFloat(startRect.top, endRect.top, factor, endRect.top)
            animRect.bottom = AppUtils.scaleOffsetDiffFloat(startRect.bottom, endRect.bottom, factor, endRect.bottom)
            // clipRect must be non-null here, or the !! throws. The handles are rebuilt after the
            // set, so they match the new edges before listeners see the rect.
            owner.clipRect!!.set(animRect)
            owner.updateHandleRects()
            owner.clipChangeListener.onClipChanged(owner.clipRect!!)
            owner.source.onLayoutChanged()
        }
    }
}
