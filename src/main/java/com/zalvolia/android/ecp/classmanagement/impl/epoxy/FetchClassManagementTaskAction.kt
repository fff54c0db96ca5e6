/*
 * Reads the state and decides whether a list-load request starts a load, changes the load already
 * running, or is dropped. To start one it cancels the previous receiverTaskRecordsJob, picks a
 * cursor and zips two flows on Dispatchers.IO, handing each pair to zipReceiverTaskRecords and the
 * result to ReceiverTaskRecordsJobReducer. A missing class or cursor goes to
 * ReceiverTaskRecordsErrorReducer instead.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.airbnb.mvrx.Loading
import com.bytedance.edu.log.api.LogDelegator
import app.classmanagement.state.ClassManagementDetailSubState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

internal class FetchClassManagementTaskAction<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val isRefresh: Boolean,
    private val isManual: Boolean,
    private val viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
    private val isShowRefreshing: Boolean?
) : (ClassManagementDetailSubState<A, B, C, D, T>) -> Unit {
    override fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>) {
        // A refresh is silent when it is not manual and items already show: an automatic refresh
        // over three items is silent, a manual one is not.
        val isSilent = isRefresh && isManual.not() && viewModel.bothListsEmpty(state.topTaskList, state.taskList).not()
        LogDelegator.i("ClassManagementDetailSubViewModel", "fetchClassManagementTask2: $isSilent ${state.noMoreData} $viewModel")
        if (isRefresh.not() && state.noMoreData) {
            return
        }
        if (state.classManagementTaskReq is Loading<*>) {
            // While a load runs, a silent refresh is dropped, and a visible refresh over a running
            // refresh is dropped after making a silent one visible; over a next-page load it goes
            // on and replaces it.
            if (isRefresh) {
                if (isSilent) {
                    return
                }
                if (state.refresh) {
                    if (state.silent) {
                        ClassManagementDetailSubViewModel.runOnState(viewModel,
                                ConvertToRefreshAction(viewModel, isRefresh, isSilent, isShowRefreshing))
                    }
                    return
                }
            } else if (!(state.refresh && state.silent)) {
                return
            }
        }
        val job = viewModel.receiverTaskRecordsJob
        if (job != null && !job.isCancelled) {
            LogDelegator.i("ClassManagementDetailSubViewModel", "cancelClassManagementTaskJob: $job")
            job.cancel()
        }
        LogDelegator.i("ClassManagementDetailSubViewModel", "fetchClassManagementTask3: $viewModel")
        val selectedType = state.taskType
        val selectedStatus = state.taskRecordStatus
        val classId = state.classInfo?.iD ?: -1L
        // A refresh starts from cursor "0"; a next page uses the state's cursor, and a null one
        // takes the error path.
        val cursor = if (isRefresh) "0" else state.cursor
        if (-1L == classId || cursor == null) {
            ClassManagementDetailSubViewModel.runOnState(viewModel,
                    ReceiverTaskRecordsErrorReducer(viewModel, selectedType, selectedStatus, classId, cursor, isRefresh, isSilent))
        } else {
            val source = ReceiverTaskRecordsJobBlock(isRefresh, viewModel, selectedType, selectedStatus, classId)
            val source2 = ReceiverTaskRecordsFetchBlock(viewModel, selectedType, selectedStatus, classId, cursor)
            // zip pairs one emission from each block and ends as soon as either flow ends.
            viewModel.receiverTaskRecordsJob = ClassManagementDetailSubViewModel.executeFlow(viewModel,
                    flow<Any?> { with(source2) { invokeSuspend() } }
                            .zip(flow<Any?> { with(source) { invokeSuspend() } }) { b, a ->
                                @Suppress("UNCHECKED_CAST")
                                zipReceiverTaskRecords(a as A?, b as B?)
                            }.flowOn(Dispatchers.IO),
                    ReceiverTaskRecordsJobReducer(viewModel, isRefresh, isSilent, isShowRefreshing))
        }
    }
}
