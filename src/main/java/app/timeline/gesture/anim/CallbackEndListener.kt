/*
 * Runs action when animatorX ends, then removes itself so it fires only once.
 */
package app.timeline.gesture.anim

import android.animation.Animator

class CallbackEndListener(
    val action: () -> Unit,
    val handler: GestureAnimHandler
) : GestureAnimHandler.SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        action()
        handler.animatorX.removeListener(this)
    }
}
