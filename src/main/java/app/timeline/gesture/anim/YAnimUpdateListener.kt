/*
 * Attached to animatorX. Each frame it sends onOffsetXChanged the previous value minus the new
 * one.
 */
package app.timeline.gesture.anim

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class YAnimUpdateListener(
    val handler: GestureAnimHandler,
    val lastValue: Ref.IntRef
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        handler.listener?.onOffsetXChanged(lastValue.element - value)
        lastValue.element = value
    }
}
