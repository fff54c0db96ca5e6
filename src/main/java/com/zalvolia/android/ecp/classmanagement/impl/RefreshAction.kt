/*
 * When invoked, calls refresh on the weakly held fragment, and does nothing if it is gone or is
 * not a ClassManagementFragment.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.mvrx.ext.ui.mvrx.core.ExMavericksBaseFragment
import java.lang.ref.WeakReference

class RefreshAction(private val weakFragment: WeakReference<ExMavericksBaseFragment>) : () -> Unit {
  override fun invoke() {
    (weakFragment.get() as? ClassManagementFragment)?.refresh()
  }
}
