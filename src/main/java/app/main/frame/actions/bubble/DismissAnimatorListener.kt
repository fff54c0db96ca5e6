/*
 * Removes the given fragment from its parent fragment manager when an animation ends, unless that
 * animation was cancelled. The cancel and end callbacks share the cancelled flag, and Android
 * calls cancel before end, so a cancelled run never triggers the removal.
 */
package app.main.frame.actions.bubble

import android.animation.Animator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment

class DismissAnimatorListener(val fragment: SyreNexFragment) : Animator.AnimatorListener{

  // Set on cancel so that the end callback does not dismiss the panel
  private var cancelled: Boolean = false


  override fun onAnimationRepeat(animation: Animator) {}


  override fun onAnimationCancel(animation: Animator) {
    // If PatchProxy reports it handled the call, the whole callback is skipped, so the flag stays
    // unset.
    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 12063).isSupported) {
      return
    }
    LogDelegator.i("SyreNexFragment", "onAnimationCancel: ")
    cancelled = true
  }

  override fun onAnimationStart(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 12064).isSupported) {
      return
    }
    LogDelegator.i("SyreNexFragment", "onAnimationEnd: ")
    if (!cancelled) {
      LogDelegator.i("SyreNexFragment", "dismissAllowingStateLossInternal2: ")
      // commitAllowingStateLoss lets the removal go through even after the host has saved its
      // state, where a plain commit would throw.
      fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
  }
}
