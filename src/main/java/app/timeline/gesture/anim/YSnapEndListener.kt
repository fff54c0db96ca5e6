/*
 * Added to animatorX by onGestureEnd. On end it removes itself, then runs the page check.
 */
package app.timeline.gesture.anim

import android.animation.Animator

class YSnapEndListener(
    val handler: GestureAnimHandler,
    val page: Int
) : GestureAnimHandler.SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        handler.animatorX.removeListener(this)
        GestureAnimHandler.checkOnMovePage(handler, page)
    }
}
