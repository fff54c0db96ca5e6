/*
 * Runs a nested builder's startAction and endAction when that builder's set starts and ends;
 * this.animation is the builder, the parameter the Animator.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorSetCallbackListener(val animation: AnimatorBuilder) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        this.animation.startAction?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        this.animation.endAction?.invoke()
    }
}
