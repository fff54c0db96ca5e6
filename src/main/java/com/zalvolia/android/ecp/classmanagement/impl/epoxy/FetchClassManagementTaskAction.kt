package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.airbnb.mvrx.Loading
import com.bytedance.edu.log.api.LogDelegator
import app.classmanagement.state.ClassManagementDetailState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

internal class FetchClassManagementTaskAction<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val isRefresh: Boolean,
    private val isManual: Boolean,
    private val viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
    private val isShowRefreshing: Boolean?
) : (ClassManagementDetailState2<A, B, C, D, T>) -> Unit {
    override fun invoke(state: ClassManagementDetailState2<A, B, C, D, T>) {
        // An automatic refresh with items already shown runs silently.
        val isSilent = isRefresh && isManual.not() && viewModel.bothListsEmpty(state.topTaskList, state.taskList).not()
        LogDelegator.i("ClassManagementDetailSubViewModel", "fetchClassManagementTask2: $isSilent ${state.noMoreData} $viewModel")
        // A load-more is dropped once no more data exists.
        if (isRefresh.not() && state.noMoreData) {
            return
        }
        // During a load: a silent refresh is dropped. A visible refresh over a running refresh
        // only turns a silent one visible. A load-more continues only when it replaces a silent
        // refresh.
        if (state.classManagementTaskReq is Loading<*>) {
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
        // Only one receiver records job is kept. The previous one is cancelled before the next
        // starts.
        val job = viewModel.receiverTaskRecordsJob
        if (job != null && !job.isCancelled) {
            LogDelegator.i("ClassManagementDetailSubViewModel", "cancelClassManagementTaskJob: $job")
            job.cancel()
        }
        LogDelegator.i("ClassManagementDetailSubViewModel", "fetchClassManagementTask3: $viewModel")
        val selectedType = state.taskType
        val selectedStatus = state.taskRecordStatus
        val classId = state.classInfo?.iD ?: -1L
        // A refresh restarts from cursor "0". A load-more uses the stored cursor, which may be
        // null.
        val cursor = if (isRefresh) "0" else state.cursor
        // A missing class or cursor skips the fetch and applies the fallback reducer.
        if (-1L == classId || cursor == null) {
            ClassManagementDetailSubViewModel.runOnState(viewModel,
                    ReceiverTaskRecordsFallback(viewModel, selectedType, selectedStatus, classId, cursor, isRefresh, isSilent))
        } else {
            val source = ReceiverTaskRecordsFlowA(isRefresh, viewModel, selectedType, selectedStatus, classId)
            val source2 = ReceiverTaskRecordsFlowB(viewModel, selectedType, selectedStatus, classId, cursor)
            val transform = ReceiverTaskRecordsMerge<A, B, T>()
            // zip pairs each B emission with an A emission and stops when either flow ends. Both
            // run on IO.
            viewModel.receiverTaskRecordsJob = ClassManagementDetailSubViewModel.executeFlow(viewModel,
                    flow(source2).zip(flow(source), transform).flowOn(Dispatchers.IO),
                    ReceiverTaskRecordsDone(viewModel, isRefresh, isSilent, isShowRefreshing))
        }
    }
}
