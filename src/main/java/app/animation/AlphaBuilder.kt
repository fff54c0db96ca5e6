/*
 * Builds one group of animators, one per view in views, which AnimatorBuilder.addAnimator plays
 * together in animatorSet using duration. Each alpha or height call reads views at that moment, so
 * assign views first; an empty list adds nothing.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Property
import android.view.View

class AlphaBuilder {
    val animatorSet = AnimatorSet()
    val animators = ArrayList<Animator>()
    var views: List<View> = ArrayList()

    var duration = 300L

    /**
     * Forwards to the private overload with View.ALPHA; builder, if given, runs on each view's
     * animator.
     */
    fun alpha(vararg alphas: Float, builder: (ValueAnimator.() -> Unit)? = null) {
        alpha(View.ALPHA, alphas, builder)
    }

    /** Animates each view's layout height through the given pixel values. */
    fun height(vararg heights: Float) {
        for (view in views) {
            val animator = ValueAnimator.ofFloat(*heights)
            animator.addUpdateListener {
                // Reassigning layoutParams makes the view request a new layout; values truncate,
                // so 12.7 becomes 12.
                view.layoutParams = view.layoutParams.apply { height = (it.animatedValue as Float).toInt() }
            }
            animators.add(animator)
        }
    }

    private fun alpha(property: Property<View, Float>, values: FloatArray, builder: (ValueAnimator.() -> Unit)? = null) {
        for (view in views) {
            val animator = ObjectAnimator.ofFloat(view, property, *values)
            animator.repeatCount = 0
            // builder runs after repeatCount is set, so it may override it.
            builder?.invoke(animator)
            animators.add(animator)
        }
    }
}
