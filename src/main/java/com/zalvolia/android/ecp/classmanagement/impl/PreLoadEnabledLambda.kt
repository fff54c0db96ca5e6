/*
 * Answers whether preloading is enabled. It reads the fragment's sub view model state through
 * withState and hands it to a new EnablePreLoadCheck built with the same fragment and controller.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.mvrx.withState
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.list.ClassManagementEpoxyController

class PreLoadEnabledLambda<A : Any, B : Any, C : Any, D : Any, T : Any>(private val fragment: ClassManagementDetailSubFragment<A, B, C, D, T>,
                           private val controller: ClassManagementEpoxyController) : Function0<Boolean> {
  override operator fun invoke(): Boolean {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3880)
    if (patchResult.isSupported) {
      return patchResult.result as Boolean
    }
    // withState runs the check on the current state and returns its Boolean directly, so the
    // answer reflects the state at the moment of the call.
    return withState(fragment.getSubViewModel(), EnablePreLoadCheck(fragment, controller))
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
