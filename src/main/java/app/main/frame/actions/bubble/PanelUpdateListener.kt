/*
 * On each animation frame, passes the inverted animated fraction to the fragment's updateSubRootY,
 * unless PatchProxy handles the call.
 */
package app.main.frame.actions.bubble

import android.animation.ValueAnimator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment

class PanelUpdateListener(val fragment: SyreNexFragment) : ValueAnimator.AnimatorUpdateListener{

  override fun onAnimationUpdate(animator: ValueAnimator) {
    if (PatchProxy.proxy(arrayOf(animator), this, null, false, 12065).isSupported) {
      return
    }
    // The value runs from 1 down to 0 as the animation advances; a quarter of the way through, it
    // is 0.75.
    val fraction = 1.0f - animator.animatedFraction
    if (!PatchProxy.proxy(arrayOf(fragment, fraction), null, null, true, 12102).isSupported) {
      fragment.updateSubRootY(fraction)
    }
  }
}
