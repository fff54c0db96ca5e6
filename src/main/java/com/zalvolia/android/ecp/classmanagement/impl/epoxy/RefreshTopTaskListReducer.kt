/*
 * Reduces the Async result of the top-task-list fetch into the sub-screen state. Every state
 * stores b in topTasksReq, and only Success also replaces the top list, keeping the current main
 * taskList as it is.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class RefreshTopTaskListReducer<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val model: ClassManagementDetailSubViewModel<A,B,C,D,T>
) : (ClassManagementDetailSubState<A, B, C, D, T>, Async<A>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override fun invoke(
        c: ClassManagementDetailSubState<A, B, C, D, T>,
        b: Async<A>
    ): ClassManagementDetailSubState<A, B, C, D, T> {
        val proxy = PatchProxy.proxy(arrayOf(c, b), this, changeQuickRedirect, false, 4437)
        return if (proxy.isSupported) {
            proxy.result as ClassManagementDetailSubState<A, B, C, D, T>
        } else {
            LogDelegator.i(
                "ClassManagementDetailSubViewModel",
                "refreshTopTaskList3: $c  $b "
            )
            // Uninitialized, Loading and Fail only record the request state, so the lists shown
            // before the fetch stay visible.
            when (b) {
                is Uninitialized, is Loading -> {
                    c.copy(topTasksReq = b)
                }
                is Fail -> {
                    c.copy(topTasksReq = b)
                }
                is Success -> {
                    // If the Success carries no value, topItems is null and is passed on as null.
                    val topItems = b()?.let { model.extractItems(it) }
                    // Hotfix flags are passed as bytes
                    val distinctProxy = PatchProxy.proxy(arrayOf(model, topItems, 1.toByte()), null, null, true, 4489)
                    ClassManagementDetailSubViewModel.withTaskLists(
                        model,
                        c.copy(topTasksReq = b),
                        if (distinctProxy.isSupported) distinctProxy.result as List<T>? else model.distinctItems(topItems, true),
                        c.taskList
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
