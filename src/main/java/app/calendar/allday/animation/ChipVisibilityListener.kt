package app.calendar.allday.animation

import android.animation.ValueAnimator
import com.bytedance.hotfix.PatchProxy

internal class ChipVisibilityListener(private val animator: AllDayChipsLayoutManager) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animator, valueAnimator), null, null, true, 2883).isSupported) {
            return
        }
        // Clamps the animated value to maxValue and then pushes it to every chip layer. The
        // height listener receives the value shifted by offset.
        this.animator.currentValue = if (valueAnimator.animatedValue as Int > this.animator.maxValue) this.animator.maxValue.toInt() else valueAnimator.animatedValue as Int
        for (adapterChipLayer in this.animator.chipLayers) {
            adapterChipLayer.updateChipVisibility(this.animator.currentValue, this.animator.visibility)
        }
        if (this.animator.heightChangeListener != null) {
            this.animator.heightChangeListener!!.onHeightChanged(this.animator.currentValue + this.animator.offset)
        }
    }
}
