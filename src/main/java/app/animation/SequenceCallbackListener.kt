/*
 * Runs the top-level builder's startAction and endAction when the sequence from
 * AnimatorBuilder.start begins and ends; this.animation is the builder.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SequenceCallbackListener(val animation: AnimatorBuilder) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        this.animation.startAction?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        this.animation.endAction?.invoke()
    }
}
