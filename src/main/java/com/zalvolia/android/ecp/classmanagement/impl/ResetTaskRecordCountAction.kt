/*
 * Handles a view callback by first resetting the latest task record count on the sub view model,
 * then fetching class management tasks as a refresh. The view argument is ignored.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ResetTaskRecordCountAction(private val fragment: ClassManagementDetailSubFragment<*, *, *, *, *>) : Function1<View?, Unit> {
  override operator fun invoke(p1: View?) {
    if (!PatchProxy.proxy(arrayOf<Any?>(p1), this, changeQuickRedirect, false, 3882).isSupported) {
      //重置最新任务数统计
      fragment.getSubViewModel().resetLatestTaskRecordCount()
      fragment.fetchClassManagementTask(isRefresh = true)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
