/*
 * Decides whether the class management list may preload more items. It checks a
 * ClassManagementDetailSubState together with the fragment's resumed flag, and logs the
 * controller, the list status and the decision. PreLoadEnabledLambda builds it and runs it against
 * the sub view model's current state.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.list.ClassManagementEpoxyController

class EnablePreLoadCheck<A : Any, B : Any, C : Any, D : Any, T : Any>(private val fragment: ClassManagementDetailSubFragment<A, B, C, D, T>,
                         private val controller: ClassManagementEpoxyController) : Function1<ClassManagementDetailSubState<A, B, C, D, T>, Boolean> {

  override operator fun invoke(p1: ClassManagementDetailSubState<A, B, C, D, T>): Boolean {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(p1), this, changeQuickRedirect, false, 3879)
    if (patchResult.isSupported) {
      return patchResult.result as Boolean
    }
    // Only the Success type of the request matters here; the response content is not read.
    val data = p1.classManagementTaskReq
    // Preloading needs all three: listStatus equal to 5, a successful task request, and a resumed
    // fragment. Any other combination returns false.
    val ret = p1.listStatus == 5 && data is Success && fragment.resumed
    // The controller is used only in this log message and plays no part in the decision.
    LogDelegator.i("ClassManagementDetailSubFragment",
        "${fragment}.enablePreLoad 127: ${controller} ${p1.listStatus} , $ret ${fragment.resumed}")
    return ret
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
