/*
 * Logs the fragment and each delivered ClassManagementDetailState, then asks the fragment's
 * EpoxyRecyclerView to rebuild its models. Each call to invoke goes through create, which makes a
 * fresh instance holding the state in value, and then runs invokeSuspend on that instance at once,
 * without suspending. Every method first asks PatchProxy; when PatchProxy reports the call as
 * supported, its result is returned instead of the method body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ClassInfoLogSubscriber(private val fragment: ClassManagementDetailSubFragment<*, *, *, *, *>,
                             completion: Continuation<Any?>?) : SuspendLambda(2,
    completion), Function2<ClassManagementDetailState, Continuation<Any?>, Any?> {
  /**
   * Only instances made by create hold a state here; on an instance built directly through the
   * constructor it stays null, and the log shows null.
   */
  private var value: ClassManagementDetailState? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val state = value
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 3873)
    if (patchResult.isSupported) {
      return patchResult.result
    }
    LogDelegator.i(
        "ClassManagementDetailSubFragment",
        "classManagementDetailSubViewModel 111: $fragment $state ")
    // If the fragment has no view yet or no longer has one, or the id is not found, recyclerView
    // is null and no rebuild is requested.
    val recyclerView = fragment.view?.findViewById<EpoxyRecyclerView>(
        com.zalvolia.android.ecp.R.id.recyclerView)

    recyclerView?.requestModelBuild()
    return Unit

  }

  @Suppress("UNCHECKED_CAST")
  override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(p1, completion), this, changeQuickRedirect, false, 3874)
    if (patchResult.isSupported) {
      return patchResult.result as Continuation<Unit>
    }
    val response = ClassInfoLogSubscriber(fragment, completion as Continuation<Any?>)
    response.value = p1 as ClassManagementDetailState?
    return response as Continuation<Unit>
  }

  override operator fun invoke(p1: ClassManagementDetailState, completion: Continuation<Any?>): Any? {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(p1, completion),
            this, changeQuickRedirect, false, 3872)
    if (patchResult.isSupported) {
      return patchResult.result
    }
    // The Result passed here is always success(Unit); invokeSuspend hands it only to PatchProxy
    // and otherwise works from the stored value.
    return (create(p1, completion) as ClassInfoLogSubscriber).invokeSuspend(
        Result.success(Unit))
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
