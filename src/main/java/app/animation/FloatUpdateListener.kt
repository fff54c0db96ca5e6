/*
 * Hands each frame's Float value to action with a null view; a non-Float value makes the cast
 * throw.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class FloatUpdateListener(val action: (View?, Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        action(null, animation.animatedValue as Float)
    }
}
