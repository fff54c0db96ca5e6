/*
 * Brings a crop rectangle back so it covers a bounds rectangle, and animates the change.
 * adjustToBounds chooses between a same-aspect-ratio path (adjustSameRatio) and a general path.
 * Either path scales the rectangle up until it is at least as large as the bounds, or shifts it so
 * no edge leaves a gap, then passes the start and target to animateRect for 300 ms. The Boolean
 * result says whether an animation was started, so callers can finish the gesture themselves when
 * it is false. Progress and lifecycle reach the owner through AnimationCallback.
 */
package app.avatar.clip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import com.bytedance.hotfix.PatchProxy

internal class RectAnimator(val callback: AnimationCallback) {
    internal abstract class AnimationCallback {
        abstract fun onAnimationBegin()
        abstract fun onAnimationFinish()
        abstract fun onRectUpdate(rect: RectF?)
        abstract fun onAnimationCancel()
    }

    /**
     * Returns true only when an animation was started. The caller's rect is only read: every
     * change is made on copies. Aspect ratios within 0.001 of each other go to adjustSameRatio.
     */
    fun adjustToBounds(rect: RectF, bounds: RectF): Boolean {
        val result: Boolean
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(rect, bounds),
            this,
            null,
            false,
            13078
        )
        if (proxyResult.isSupported) {
            result = proxyResult.result as Boolean
        } else if (Math.abs((rect.width() / rect.height()) - (bounds.width() / bounds.height())) < 0.001f) {
            result = adjustSameRatio(rect, bounds)
        } else {
            val fitResult = PatchProxy.proxy(
                arrayOf<Any?>(rect, bounds),
                this,
                null,
                false,
                13076
            )
            if (fitResult.isSupported) {
                result = fitResult.result as Boolean
            } else {
                var x: Float
                var y: Float
                val updateCrop = RectF(rect)
                val targetCrop = RectF()
                // If the rect is smaller than the bounds in either dimension, translation alone
                // cannot cover the bounds, so the rect is scaled instead.
                var needsUpdate: Boolean = updateCrop.width() < bounds.width() || updateCrop.height() < bounds.height()
                if (needsUpdate) {
                    val widthRatio = updateCrop.width() / updateCrop.height()
                    val boundsRatio = bounds.width() / bounds.height()
                    // The relatively shorter side is matched to the bounds and the other side
                    // follows the rect's own ratio, so the result covers the bounds. For example,
                    // a 200x100 rect (ratio 2) with 300x300 bounds gets height 300 and width 600,
                    // centred on the bounds centre.
                    if (widthRatio > boundsRatio) {
                        y = bounds.height()
                        x = (y / updateCrop.height()) * updateCrop.width()
                    } else {
                        x = bounds.width()
                        y = (x / updateCrop.width()) * updateCrop.height()
                    }
                    val halfWidth = x / 2f
                    val halfHeight = y / 2f
                    targetCrop.set(
                        bounds.centerX() - halfWidth,
                        bounds.centerY() - halfHeight,
                        bounds.centerX() + halfWidth,
                        bounds.centerY() + halfHeight
                    )
                } else {
                    // The rect is large enough in both dimensions, so only translation is needed:
                    // each edge that sits inside the bounds is moved out to the bounds edge.
                    // Because the rect is at least as tall and as wide as the bounds, fixing top
                    // or left cannot open a gap at bottom or right.
                    targetCrop.set(rect)
                    var adjusted = needsUpdate
                    if (targetCrop.top > bounds.top) {
                        targetCrop.offset(0f, bounds.top - targetCrop.top)
                        adjusted = true
                    }
                    // For example, rect (10,0,410,400) in bounds (0,0,300,300) is shifted left by
                    // 10 to (0,0,400,400).
                    if (targetCrop.left > bounds.left) {
                        targetCrop.offset(bounds.left - targetCrop.left, 0f)
                        adjusted = true
                    }
                    if (targetCrop.bottom < bounds.bottom) {
                        targetCrop.offset(0f, bounds.bottom - targetCrop.bottom)
                        adjusted = true
                    }
                    // needsUpdate ends up true if any of the four shifts ran.
                    needsUpdate = adjusted
                    if (targetCrop.right < bounds.right) {
                        targetCrop.offset(bounds.right - targetCrop.right, 0f)
                        needsUpdate = true
                    }
                }
                // The animation runs from the unchanged copy of the input to the computed target.
                if (needsUpdate) {
                    animateRect(updateCrop, targetCrop, 300)
                }
                result = needsUpdate
            }
        }
        return result
    }

    private fun adjustSameRatio(rect: RectF, bounds: RectF): Boolean {
        val result: Boolean
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(rect, bounds),
            this,
            null,
            false,
            13077
        )
        if (proxyResult.isSupported) {
            result = proxyResult.result as Boolean
        } else {
            val updateCrop = RectF(rect)
            val targetCrop = RectF()
            var needsUpdate = false
            // Both sides are smaller: with matching ratios, the bounds themselves are the
            // scaled-up rect, so they become the target.
            if (updateCrop.width() < bounds.width() && updateCrop.height() < bounds.height()) {
                targetCrop.set(bounds)
                needsUpdate = true
            } else {
                // Otherwise the same edge-by-edge shifting as in adjustToBounds is applied.
                targetCrop.set(rect)
                if (targetCrop.top > bounds.top) {
                    targetCrop.offset(0f, bounds.top - targetCrop.top)
                    needsUpdate = true
                }
                if (targetCrop.left > bounds.left) {
                    targetCrop.offset(bounds.left - targetCrop.left, 0f)
                    needsUpdate = true
                }
                if (targetCrop.bottom < bounds.bottom) {
                    targetCrop.offset(0f, bounds.bottom - targetCrop.bottom)
                    needsUpdate = true
                }
                if (targetCrop.right < bounds.right) {
                    targetCrop.offset(bounds.right - targetCrop.right, 0f)
                    needsUpdate = true
                }
            }
            if (needsUpdate) {
                animateRect(updateCrop, targetCrop, 300)
            }
            result = needsUpdate
        }
        return result
    }

    /**
     * Animates a 0-to-1 fraction over duration ms with deceleration. Each frame goes to
     * BoundsUpdateListener together with a scratch RectF, both end rects and this instance. The
     * animator is local and not kept, so repeated calls run independent animations.
     */
    fun animateRect(startRect: RectF, endRect: RectF, duration: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(startRect, endRect, duration),
                this,
                null,
                false,
                13079
            ).isSupported
        ) {
            return
        }
        val current = RectF()
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            .setDuration(duration.toLong())
        animator.addUpdateListener(BoundsUpdateListener(current, endRect, startRect, this))
        animator.setInterpolator(DecelerateInterpolator())
        animator.addListener(object : AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so a cancelled run reports
            // onAnimationCancel and then onAnimationFinish.
            override fun onAnimationCancel(animator: Animator) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(animator),
                        this,
                        null,
                        false,
                        13073
                    ).isSupported
                ) {
                    return
                }
                super.onAnimationCancel(animator)
                callback.onAnimationCancel()
            }

            override fun onAnimationEnd(animator: Animator) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(animator),
                        this,
                        null,
                        false,
                        13075
                    ).isSupported
                ) {
                    return
                }
                callback.onAnimationFinish()
            }

            override fun onAnimationStart(animator: Animator) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(animator),
                        this,
                        null,
                        false,
                        13074
                    ).isSupported
                ) {
                    return
                }
                callback.onAnimationBegin()
            }
        })
        animator.start()
    }
}
