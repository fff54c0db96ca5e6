/*
 * Attached to animatorY. Each frame it sends onOffsetYChanged the previous value minus the new
 * one, together with handler.isFromTouch.
 */
package app.timeline.gesture.anim

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class XAnimUpdateListener(
    val handler: GestureAnimHandler,
    val lastValue: Ref.IntRef
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        handler.listener?.onOffsetYChanged(lastValue.element - value, handler.isFromTouch)
        lastValue.element = value
    }
}
