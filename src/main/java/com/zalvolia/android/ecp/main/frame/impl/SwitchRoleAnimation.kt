/*
 * Fades the role switcher, its shadow and the window dim in when show is true, or out otherwise,
 * by giving the AnimatorBuilder a 350 ms duration, one animator set and an end action.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.core.view.isVisible
import app.ui.binding2.MainFrameActivityBinding
import app.animation.AnimatorBuilder
import android.view.animation.OvershootInterpolator

class SwitchRoleAnimation constructor(
    private val binding: MainFrameActivityBinding,
    private val show: Boolean
) : ((AnimatorBuilder) -> Unit) {


    override fun invoke(builder: AnimatorBuilder) {
        builder.duration = 350
        // Tension 4 swings past the end value before settling back, harder than the default
        // tension of 2.
        builder.interpolator = OvershootInterpolator(4f)
        builder.addAnimatorSet {
            val animatorSet = this
            animatorSet.addAnimator {
                views = listOf(binding.switchRole,binding.roleShadow)
                if (show) {
                    alpha(0f, 1f)
                } else {
                    alpha(1f, 0f)
                }
            }
            animatorSet.addAnimator {
                views = listOf(binding.windowDim)
                if (show) {
                    alpha(0f, 1f)
                } else {
                    alpha(1f, 0f)
                }
            }
        }
        // Views are hidden only after fading out; showing leaves visibility unchanged, so a
        // fade-in only appears on views already visible.
        builder.endAction = {
            if (!show) {
                binding.switchRole.isVisible = show
                binding.windowDim.isVisible = show
                binding.roleShadow.isVisible = show
            }
        }


    }
}
