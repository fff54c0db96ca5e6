/*
 * Passes each animation frame's Int value to the layout manager's updateCurrentValue, returning
 * early when PatchProxy reports the call as supported.
 */
package app.calendar.allday.animation

import android.animation.ValueAnimator
import com.bytedance.hotfix.PatchProxy

internal class ChipSizeListener(private val animator: AllDayChipsLayoutManager) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animator, valueAnimator), null, null, true, 2881).isSupported) {
            return
        }
        this.animator.updateCurrentValue(valueAnimator.animatedValue as Int)
    }
}
