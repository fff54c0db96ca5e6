package com.zalvolia.android.ecp.classmanagement.impl

import app.edu.api.home.page.detail.classes.state.ClassManagementDetailState
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.list.ClassManagementEpoxyController

class EnablePreLoadCheck(private val fragment: ClassManagementDetailSubFragment,
                         private val controller: ClassManagementEpoxyController) : Function1<ClassManagementDetailState, Boolean> {

  override operator fun invoke(p1: ClassManagementDetailState): Boolean {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(p1), this, changeQuickRedirect, false, 3879)
    if (patchResult.isSupported) {
      return patchResult.result as Boolean
    }
    val data = p1.classManagementTaskReq
    // Preloading needs all three: dataStatus equal to 5, a successful task request, and a resumed
    // fragment. Any other combination returns false.
    val ret = p1.dataStatus == 5 && data is Success && fragment.resumed
    LogDelegator.INSTANCE.i("ClassManagementDetailSubFragment",
        "${fragment}.enablePreLoad 127: ${controller} ${p1.dataStatus} , $ret ${fragment.resumed}")
    return ret
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
