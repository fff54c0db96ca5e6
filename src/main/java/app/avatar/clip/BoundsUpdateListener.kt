package app.avatar.clip

import android.animation.ValueAnimator
import android.graphics.RectF
import app.support.utils.AppUtils

/**
 * Per-frame update of [RectAnimator.animateRect]: [current] is moved from [startRect] towards
 * [endRect] by the animated fraction and handed to the animator's callback.
 */
internal class BoundsUpdateListener(
    private val current: RectF,
    private val endRect: RectF,
    private val startRect: RectF,
    private val animator: RectAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val f = animation.animatedFraction
        current.left = AppUtils.scaleOffsetDiffFloat(endRect.left, startRect.left, f, startRect.left)
        current.top = AppUtils.scaleOffsetDiffFloat(endRect.top, startRect.top, f, startRect.top)
        current.right = AppUtils.scaleOffsetDiffFloat(endRect.right, startRect.right, f, startRect.right)
        current.bottom = AppUtils.scaleOffsetDiffFloat(endRect.bottom, startRect.bottom, f, startRect.bottom)
        animator.callback.onRectUpdate(current)
    }
}
