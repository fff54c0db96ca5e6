/*
 * Starts a class management task fetch on the fragment, passing false and true positionally. When
 * PatchProxy reports the call as supported, nothing else runs.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FetchTaskOnRefreshAction(private val fragment: ClassManagementDetailSubFragment<*, *, *, *, *>) : Function0<Unit> {
  override operator fun invoke() {
    if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3881).isSupported) {
      fragment.fetchClassManagementTask(false, true)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
