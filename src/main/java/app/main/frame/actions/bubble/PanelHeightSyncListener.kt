/*
 * Animator listener that only acts when an animation ends. At that point it fixes the subRoot
 * layout's height parameter to the height the view measures at that moment. Start, cancel and
 * repeat only consult PatchProxy and otherwise do nothing.
 */
package app.main.frame.actions.bubble

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment

class PanelHeightSyncListener(val fragment: SyreNexFragment) : Animator.AnimatorListener {
  override fun onAnimationCancel(animation: Animator) {
    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 12084).isSupported) {
      return
    }
  }
  override fun onAnimationRepeat(animation: Animator) {
    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 12086).isSupported) {
      return
    }
  }
  override fun onAnimationStart(animation: Animator) {
    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 12085).isSupported) {
      return
    }
  }

  override fun onAnimationEnd(animation: Animator) {
    if (PatchProxy.proxy(arrayOf(animation), this, null, false, 12087).isSupported) {
      return
    }
    fragment.view?.findViewById<ConstraintLayout>(R.id.subRoot)?.layoutParams?.let { lp ->
      com.bytedance.edu.log.api.LogDelegator.i("SyreNexFragment", "showAnim: ${fragment.view?.findViewById<ConstraintLayout>(R.id.subRoot)!!.height}")
      // For example, if subRoot measures 600 px while its params hold WRAP_CONTENT (-2), lp.height
      // becomes 600 and pins the size. If the view or subRoot is gone here, the elvis return
      // leaves the method and lp stays unchanged.
      lp.height = fragment.view?.findViewById<ConstraintLayout>(R.id.subRoot)?.height ?: return
    }
  }
}
