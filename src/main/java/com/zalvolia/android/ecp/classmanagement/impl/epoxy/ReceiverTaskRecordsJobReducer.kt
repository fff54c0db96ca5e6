/*
 * Reduces each Async result of the receiver task-records request into the sub-screen state.
 * Loading and failure go to the model's applyLoadingState and applyLoadFailed helpers with the
 * same refresh and silent flags. Success merges the returned records into the lists, sets the
 * cursor and no-more flag, reports a scene result through the model and copies everything into a
 * new state. The flags fixed at construction decide whether the current lists are kept (paging) or
 * rebuilt (refresh).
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

class ReceiverTaskRecordsJobReducer<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val model: ClassManagementDetailSubViewModel<A, B, C, D, T>,
    private val isRefresh: Boolean,
    private val isSilent: Boolean,
    private val isShowRefreshing: Boolean?
) : (ClassManagementDetailSubState<A, B, C, D, T>, Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>) -> ClassManagementDetailSubState<A, B, C, D, T> {

    override fun invoke(
        c: ClassManagementDetailSubState<A, B, C, D, T>,
        b: Async<ClassManagementDetailSubState.ClassManagementTaskResp<A, B>>
    ): ClassManagementDetailSubState<A, B, C, D, T> {
        val proxy = PatchProxy.proxy(arrayOf(c, b), this, changeQuickRedirect, false, 4429)
        return if (proxy.isSupported) {
            @Suppress("UNCHECKED_CAST")
            proxy.result as ClassManagementDetailSubState<A, B, C, D, T>
        } else {
            LogDelegator.i(
                "ClassManagementDetailSubViewModel",
                "getReceiverTaskRecordsJob: $c  $b "
            )
            // Uninitialized and Loading share one path, so a request that has not started is shown
            // the same way as one in flight.
            when (b) {
                is Uninitialized, is Loading -> {
                    ClassManagementDetailSubViewModel.applyLoadingState(
                        model,
                        c,
                        b,
                        isRefresh,
                        isSilent,
                        isShowRefreshing
                    )
                }
                is Fail -> {
                    ClassManagementDetailSubViewModel.applyLoadFailed(
                        model,
                        c,
                        b,
                        isRefresh,
                        isSilent
                    )
                }
                is Success -> {
                    // Hotfix flags are passed as bytes
                    val refreshFlag = (if (isRefresh) 1 else 0).toByte()
                    val silentFlag = (if (isSilent) 1 else 0).toByte()
                    // Two proxy checks run in turn, first with no receiver and then with the model
                    // as receiver; a supported result from either becomes the returned state and
                    // skips the merge below.
                    val staticProxy = PatchProxy.proxy(arrayOf(model, c, b, refreshFlag, silentFlag), null, null, true, 4493)
                    if (staticProxy.isSupported) {
                        @Suppress("UNCHECKED_CAST")
                        staticProxy.result as ClassManagementDetailSubState<A, B, C, D, T>
                    } else {
                        val modelProxy = PatchProxy.proxy(arrayOf(c, b, refreshFlag, silentFlag), model, null, false, 4499)
                        if (modelProxy.isSupported) {
                            @Suppress("UNCHECKED_CAST")
                            modelProxy.result as ClassManagementDetailSubState<A, B, C, D, T>
                        } else {
                            var topTaskList = c.topTaskList
                            var taskList = c.taskList
                            val cursor: String?
                            val noMore: Boolean
                            // When paging, both lists start from the current state, so new records
                            // are added to what is already shown.
                            if (!isRefresh) {
                                cursor = b()?.getTaskRecordsResp?.let { model.extractKey(it) }
                                // noMore is true only when extractFlag returns false; a missing
                                // response makes the let yield null, and null == false is false,
                                // so noMore stays false.
                                noMore = b()?.getTaskRecordsResp?.let { model.extractFlag(it) } == false
                            } else {
                                noMore = b()?.getTaskRecordsResp?.let { model.extractFlag(it) } == false
                                cursor = b()?.getTaskRecordsResp?.let { model.extractKey(it) }
                                // On refresh the top list is rebuilt from the top-records response
                                // alone and deduplicated with the true flag.
                                topTaskList = model.distinctItems(
                                    b()?.getTopTaskRecordsResp?.let { model.extractItems(it) },
                                    true
                                )
                                // Clearing taskList here makes the append below start from an
                                // empty list, so earlier pages are dropped on refresh.
                                taskList = null
                            }
                            // Append the loaded records to the kept task list
                            b()?.getTaskRecordsResp?.let { model.extractItemsFromB(it) }?.let { items ->
                                val merged = taskList?.toMutableList() ?: ArrayList()
                                merged.addAll(items)
                                taskList = model.distinctItems(merged, false)
                            }
                            val sceneResult: Int
                            val loadStatus: Int
                            // Example: a refresh whose responses hold no items and whose flag is
                            // false gives noMore = true; if bothListsEmpty then reports true,
                            // scene result 2 and list status 0 are stored, otherwise 0 and 5.
                            if (model.bothListsEmpty(topTaskList, taskList) && noMore) {
                                sceneResult = 2
                                loadStatus = 0
                            } else {
                                sceneResult = 0
                                loadStatus = 5
                            }
                            model.reportSceneSuccess(sceneResult)
                            // showRefreshing is always reset to false on success, and the whole
                            // Async b is stored as the request state.
                            val newState = c.copy(
                                classManagementTaskReq = b,
                                listStatus = loadStatus,
                                topTaskList = topTaskList,
                                taskList = taskList,
                                cursor = cursor,
                                noMoreData = noMore,
                                refresh = isRefresh,
                                silent = isSilent,
                                showRefreshing = false
                            )
                            LogDelegator.i(
                                "ClassManagementDetailSubViewModel",
                                "djmrepeat .loadMessageSuccess 543: $c $newState"
                            )
                            newState
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
