/*
 * Listens to the input bar's animator set and starts the panel's delete button fade-in when a show
 * animation ends; the end of a hide does nothing.
 */
package com.zalvolia.android.ecp.im.impl.input.audio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class InputBarAnimatorListener(
  val shown: Boolean,
  val panel: AudioInputPanel
) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animator: Animator) {
    super.onAnimationEnd(animator)
    if (shown) {
      panel.deleteBtnAnimator!!.start()
    }
  }

  override fun onAnimationStart(animator: Animator) {
    super.onAnimationStart(animator)
  }
}
