/*
 * Hands each frame's Float value to action with the view given at construction; a non-Float value
 * makes the cast throw.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class ViewFloatUpdateListener(val action: (View, Float) -> Unit,
                              val view: View
    ) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animation: ValueAnimator) {
        action(view, animation.animatedValue as Float)
    }
}
