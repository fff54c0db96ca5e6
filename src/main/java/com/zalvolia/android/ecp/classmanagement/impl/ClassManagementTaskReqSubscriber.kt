/*
 * Reacts to each new classManagementTaskReq value of a ClassManagementDetailSubFragment. It logs
 * the value and, once the request has succeeded, gathers task record ids from the response and
 * asks the detail view model for their statistics. As with the other subscribers, invoke calls
 * create to get an instance that carries the value, then runs invokeSuspend on it at once.
 * PatchProxy can replace any of the three methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ClassManagementTaskReqSubscriber<A : Any, B : Any, C : Any, D : Any, T : Any>(private val fragment: ClassManagementDetailSubFragment<A, B, C, D, T>,
                                       completion: Continuation<Any?>?) : SuspendLambda(2,
    completion), Function2<Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>, Continuation<Any?>, Any?> {
  private var value: Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val taskReq = value
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 3876)
    if (patchResult.isSupported) {
      return patchResult.result
    }
    // Every value is logged, including loading and failed ones. Those fall through to Unit without
    // a stats fetch.
    LogDelegator.i(
        "ClassManagementDetailSubFragment",
        "classManagementTaskReq 111: $fragment $taskReq ")
    /** 任务统计数据 */
    if (taskReq is Success) {
      // Top records come first, then the others, and null entries stay until filterNotNull below.
      // For example, top ids [1, null] and other ids [2] give [1, null, 2], and [1, 2] is sent.
      var ids: List<Long?>? = null
      taskReq()?.getTopTaskRecordsResp?.let {
        ids = fragment.getIdsFromA(it, false)
      }
      val otherIds = taskReq()?.getTaskRecordsResp?.let {
        fragment.getIdsFromB(
            it, false)
      }
      // toMutableList copies, so the list from getIdsFromA is not changed. With no top ids, the
      // other ids alone are used. If neither part is present, ids stays null and
      // fetchTaskRecordStats receives null.
      if (otherIds != null) {
        ids = ((ids?.toMutableList()) ?: mutableListOf()).apply {
          addAll(otherIds)
        }
      }
      //任务相关数据
      fragment.classManagementDetailViewModel
          .fetchTaskRecordStats(ids?.filterNotNull())
    }
    return Unit

  }

  @Suppress("UNCHECKED_CAST")
  override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(p1, completion), this, changeQuickRedirect, false, 3877)
    if (patchResult.isSupported) {
      return patchResult.result as Continuation<Unit>
    }
    val response = ClassManagementTaskReqSubscriber<A, B, C, D, T>(fragment, completion as Continuation<Any?>)
    response.value = p1 as Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>?
    return response as Continuation<Unit>
  }

  override operator fun invoke(p1: Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>,
                               completion: Continuation<Any?>): Any? {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(p1, completion),
            this, changeQuickRedirect, false, 3878)
    if (patchResult.isSupported) {
      return patchResult.result
    }
    return (create(p1, completion) as ClassManagementTaskReqSubscriber<A, B, C, D, T>).invokeSuspend(
        Result.success(Unit))
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
