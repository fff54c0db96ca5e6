/*
 * Assembles a tree of Android animators and plays its top-level entries one after another.
 * addAnimator adds a group built by AlphaBuilder, and addAnimatorSet adds a nested builder whose
 * children play together. duration and interpolator are copied when a child is added, so set them
 * before the add calls. startAction and endAction are bound by a listener to the whole sequence or
 * to a nested set.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator

class AnimatorBuilder {
    var duration = -1L
    var interpolator: TimeInterpolator? = null

    var startAction: (() -> Unit)? = null
    var endAction: (() -> Unit)? = null

    var animatorSet = AnimatorSet()
    private var animators = ArrayList<Animator>()

    /**
     * Exposes start, cancel and isRunning while they stay private to the builder; start returns
     * the controller for chaining.
     */
    @Suppress("SpellCheckingInspection")
    class AnimatorController(private val animation: AnimatorBuilder) {
        
        fun start(): AnimatorController {
            animation.start()
            return this
        }

        fun cancel() = animation.cancel()

        @Suppress("UNUSED")
        fun isRunning() = animation.isRunning()
    }

    private fun start() {
        // Cancelling and clearing listeners first means a restart never stacks a second
        // SequenceCallbackListener.
        cancel()
        animatorSet.removeAllListeners()
        if (startAction != null || endAction != null) {
            animatorSet.addListener(SequenceCallbackListener(this))
        }
        animatorSet.playSequentially(animators)
        animatorSet.start()
    }

    private fun isRunning() = animatorSet.isRunning

    private fun cancel() {
        animatorSet.cancel()
    }

    fun addAnimator(builder: AlphaBuilder.()->Unit) {
        val childBuilder = AlphaBuilder()
        builder(childBuilder)

        val animator = childBuilder.animatorSet
        animator.duration = childBuilder.duration
        animator.interpolator = null
        animator.playTogether(childBuilder.animators)

        // This builder's settings win over the child's: the child keeps 300 ms when duration is
        // -1, but takes 500 ms when it is 500.
        if (duration >= 0) {
            animator.duration = duration
        }
        interpolator?.let {
            animator.interpolator = it
        }
        animators.add(animator)
    }

    fun addAnimatorSet(builder: AnimatorBuilder.()->Unit) {
        val childBuilder = AnimatorBuilder()
        builder(childBuilder)
        val animatorSet = childBuilder.animatorSet

        // Unlike addAnimator, a nested set ignores this builder's duration and interpolator and
        // uses only its own.
        if (childBuilder.duration >= 0) {
            animatorSet.duration = childBuilder.duration
        }
        if (childBuilder.interpolator != null) {
            animatorSet.interpolator = childBuilder.interpolator
        }
        if (childBuilder.startAction != null || childBuilder.endAction != null) {
            animatorSet.addListener(AnimatorSetCallbackListener(childBuilder))
        }
        animatorSet.playTogether(childBuilder.animators)
        animators.add(animatorSet)
    }
}
