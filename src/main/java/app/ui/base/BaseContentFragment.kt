/*
 * Gives a content fragment its host as a BaseActivity, or null when the fragment is detached, the
 * host is destroyed or finishing, or the host is another type.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import com.zalvolia.android.ecp.basecomponent.BaseActivity

open class BaseContentFragment(
    @LayoutRes contentLayoutId: Int = 0,
) : ExMavericksBaseFragment(contentLayoutId) {
  val baseActivity: BaseActivity?
    get() {
      val activity = activity
      return when {
        activity == null || activity.isDestroyed || activity.isFinishing -> null
        activity is BaseActivity -> activity
        else -> null
      }
    }
}
