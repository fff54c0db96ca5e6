/*
 * Hands each frame's Int value to action with the view given at construction; a non-Int value
 * makes the cast throw.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class ViewIntUpdateListener(val action: (View, Int) -> Unit,
                            val view: View
    ) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        action(view, animation.animatedValue as Int)
    }
}
