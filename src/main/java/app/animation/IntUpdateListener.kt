/*
 * Hands each frame's Int value to action with a null view; a non-Int value makes the cast throw.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class IntUpdateListener(val action: (View?, Int) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        action(null, animation.animatedValue as Int)
    }
}
