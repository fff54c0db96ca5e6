/*
 * Drives a combined turn-and-scale animation of a TransformState. Each frame rebuilds startInfo
 * from endInfo, scales it by a factor that follows the animated fraction, rotates it by the
 * animated angle about center, and passes it to the host's callback.
 */
package app.avatar.clip

import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.RectF

import com.bytedance.hotfix.PatchProxy

internal class RotateScaleListener(
    private val host: ZoomController,
    private val startRect: RectF,
    private val endRect: RectF,
    private val startInfo: TransformState,
    private val endInfo: TransformState,
    private val center: PointF,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    host,
                    startRect,
                    endRect,
                    startInfo,
                    endInfo,
                    center,
                    animator
                ),
                null, null, true, 13072
            ).isSupported
        ) {
            return
        }
        // animatedValue is cast to Int, so the animator must produce integer values.
        val degrees = animator.animatedValue as Int
        host.callback.animateTransform(startRect, endRect, -90, animator.animatedFraction)
        // The factor runs from 1 at fraction 0 to endRect.width()/startRect.height() at 1. For
        // example, a start height of 400 and an end width of 300 give 0.875 halfway and 0.75 at
        // the end.
        val deltaHeight = endRect.width() - startRect.height()
        val scaleFactor = 1f + deltaHeight * animator.animatedFraction / startRect.height()
        // Resetting startInfo from endInfo each frame stops scale and rotation from compounding
        // across frames. On its normal path applyScale returns this same object, so scaled is
        // startInfo.
        startInfo.copyFrom(endInfo)
        val scaled = startInfo.applyScale(scaleFactor, scaleFactor, center.x, center.y)
        // Rotate the scaled state by the animated angle around the pivot
        if (!PatchProxy.proxy(arrayOf<Any?>(degrees, center), scaled, null, false, 13253).isSupported) {
            scaled.angle += degrees
            CropGeometry.rotatePoint(scaled.center, center.x, center.y, degrees)
        }
        host.callback.onTransformChanged(startInfo)
    }
}
