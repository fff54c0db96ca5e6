package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Reduces the records load result into state. On success the three flags are copied into the new
 * state.
 */
class ReceiverTaskRecordsJobReducer<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val model: ClassManagementDetailSubViewModel<A, B, C, D, T>,
    private val isRefresh: Boolean,
    private val isSilent: Boolean,
    private val isShowRefreshing: Boolean?
) : (ClassManagementDetailState2, Async<ClassManagementDetailState2.ClassManagementTaskResp<A, B>>) -> ClassManagementDetailState2 {

    override fun invoke(
        c: ClassManagementDetailState2,
        b: Async<ClassManagementDetailState2.ClassManagementTaskResp<A, B>>
    ): ClassManagementDetailState2 {
        // When a patch handles this call, its result replaces the whole reduction below.
        val proxy = PatchProxy.proxy(arrayOf(c, b), this, changeQuickRedirect, false, 4429)
        return if (proxy.isSupported) {
            proxy.result as ClassManagementDetailState2
        } else {
            LogDelegator.i(
                "ClassManagementDetailSubViewModel",
                "getReceiverTaskRecordsJob: $c  $b "
            )
            // Uninitialized and Loading share one path. Only Success rebuilds the lists.
            when (b) {
                is Uninitialized, is Loading -> {
                    model.applyLoadingState(
                        c,
                        b,
                        isRefresh,
                        isSilent,
                        isShowRefreshing
                    )
                }
                is Fail -> {
                    model.applyLoadFailed(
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
                    // Two patch checks run in turn, a static one and then one on the model. The
                    // first supported result is returned as the state.
                    val staticProxy = PatchProxy.proxy(arrayOf(model, c, b, refreshFlag, silentFlag), null, null, true, 4493)
                    if (staticProxy.isSupported) {
                        staticProxy.result as ClassManagementDetailState2
                    } else {
                        val modelProxy = PatchProxy.proxy(arrayOf(c, b, refreshFlag, silentFlag), model, null, false, 4499)
                        if (modelProxy.isSupported) {
                            modelProxy.result as ClassManagementDetailState2
                        } else {
                            var topTaskList = c.topTaskList
                            var taskList = c.taskList
                            val cursor: String?
                            val noMore: Boolean
                            // Paging keeps both current lists and appends. A refresh rebuilds the
                            // top list from the response and drops the old task list.
                            if (!isRefresh) {
                                cursor = b()?.taskRecordsResp?.let { model.getNextCursor(it) }
                                // noMore is true only when hasMoreRecords returns false. A null
                                // response leaves it false, so paging stays open.
                                noMore = b()?.taskRecordsResp?.let { model.hasMoreRecords(it) } == false
                            } else {
                                noMore = b()?.taskRecordsResp?.let { model.hasMoreRecords(it) } == false
                                cursor = b()?.taskRecordsResp?.let { model.getNextCursor(it) }
                                topTaskList = model.distinctItems(
                                    b()?.topTaskRecordsResp?.let { model.toTopTaskItems(it) },
                                    true
                                )
                                // Cleared so the append below starts from the fresh records alone.
                                taskList = null
                            }
                            // Append the loaded records to the kept task list
                            b()?.taskRecordsResp?.let { model.toTaskItems(it) }?.let { items ->
                                val merged = taskList?.toMutableList() ?: ArrayList()
                                merged.addAll(items)
                                taskList = model.distinctItems(merged, false)
                            }
                            val sceneResult: Int
                            val loadStatus: Int
                            // The empty result needs both lists empty and no further pages. For
                            // example, an empty page with more pages still gives 0 and 5.
                            if (model.isAllEmpty(topTaskList, taskList) && noMore) {
                                sceneResult = 2
                                loadStatus = 0
                            } else {
                                sceneResult = 0
                                loadStatus = 5
                            }
                            model.reportLoadResult(sceneResult)
                            // isShowRefreshing is always reset to false on success, whatever was
                            // passed in.
                            val newState = c.copy(
                                taskRecordsAsync = b,
                                loadStatus = loadStatus,
                                topTaskList = topTaskList,
                                taskList = taskList,
                                cursor = cursor,
                                noMore = noMore,
                                isRefresh = isRefresh,
                                isSilent = isSilent,
                                isShowRefreshing = false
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
