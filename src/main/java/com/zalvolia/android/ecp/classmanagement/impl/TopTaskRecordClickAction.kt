/*
 * Toggles the top position of a task record. A record already on top is untopped through the sub
 * view model, and any other record is topped through the fragment.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.lang.ref.WeakReference

class TopTaskRecordClickAction(private val weakFragment: WeakReference<*>,
                               private val isTop: Boolean, private val task: Any?) : Function0<Unit> {
  override operator fun invoke() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3883).isSupported) {
      return
    }
    @Suppress("UNCHECKED_CAST")
    val fragment = weakFragment.get() as? ClassManagementDetailSubFragment<Any, Any, Any, Any, Any> ?: return
    if (isTop) {
      //取消置顶
      fragment.getSubViewModel().unTopTaskRecord(task)
    } else {
      //置顶
      fragment.topTaskRecord(task)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
