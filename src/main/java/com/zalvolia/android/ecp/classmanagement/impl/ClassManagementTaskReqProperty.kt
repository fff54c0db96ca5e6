/*
 * Exposes the classManagementTaskReq property of ClassManagementDetailSubState as a property
 * reference whose getter signature returns an Async.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.PropertyReference1Impl

object ClassManagementTaskReqProperty : PropertyReference1Impl(
    ClassManagementDetailSubState::class.java, "classManagementTaskReq",
    "getClassManagementTaskReq()Lcom/airbnb/mvrx/Async;", 0) {

  /**
   * The receiver is cast to ClassManagementDetailSubState, so any receiver that is not such a
   * state makes the cast fail.
   */
  override fun get(receiver: Any?): Any? {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 3875)
    return if (patchResult.isSupported) {
      patchResult.result
    } else (receiver as ClassManagementDetailSubState<*, *, *, *, *>).classManagementTaskReq
  }

  /**
   * This field sits on the object itself rather than in a companion, unlike in the other classes
   * here.
   */
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

}
