/*
 * Un-tops a task record for the given state. It first cancels any un-top job still stored in
 * `viewModel.messageJob`. It then resolves the record id and the class id. If either is missing,
 * it reports an error through `runOnState`; otherwise it starts the request as a flow on
 * `Dispatchers.IO` and stores the returned job back in `messageJob`. Cancellation only works when
 * every call goes through the same view model.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.classmanagement.state.ClassManagementDetailSubState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UnTopTaskRecordAction<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
    private val taskRecord: Any?
) :
    (ClassManagementDetailSubState<A, B, C, D, T>) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>) {

        // When the patch hook reports the call as handled, the whole step is skipped, including
        // cancelling the earlier job.
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 4453).isSupported) {
            return
        }

        LogDelegator.i(
            "ClassManagementDetailSubViewModel",
            "unTopTaskRecord: ${this.viewModel}"
        )
        // A still running un-top request is cancelled before a new one starts
        val runningJob = this.viewModel.messageJob
        if (runningJob != null && !runningJob.isCancelled) {
            LogDelegator.i(
                "ClassManagementDetailSubViewModel",
                "cancelUnTopTaskRecord: $runningJob"
            )
            runningJob.cancel()
        }
        // A null `taskRecord`, or a null id from `getRecordId`, becomes -1. For example, a record
        // whose id cannot be read gives `unTopTaskRecordId` = -1 and takes the error branch.
        val recordId = taskRecord?.let { viewModel.getRecordId(it as T, true) }
        val unTopTaskRecordId: Long = recordId ?: -1L
        val classInfo = state.classInfo
        val classId = classInfo?.iD ?: -1L
        LogDelegator.i(
            "ClassManagementDetailSubViewModel",
            "unTopTaskRecord2: taskRecordId: $unTopTaskRecordId , classID : $classId ${this.viewModel}"
        )
        // -1 marks a missing id on either side. The error branch leaves `messageJob` unchanged, so
        // the field still holds the job cancelled above.
        if (-1L == unTopTaskRecordId || -1L == classId) {
            ClassManagementDetailSubViewModel.runOnState(viewModel, UnTopTaskRecordError<A, B, C, D, T>(unTopTaskRecordId, classId))
        } else {
            val work = UnTopTaskRecordRequest(viewModel, classId, unTopTaskRecordId)
            // The job returned by `executeFlow` is kept so that the next call can cancel it before
            // starting its own.
            this.viewModel.messageJob = ClassManagementDetailSubViewModel.executeFlow(viewModel,
                flow<D> { work(this) }
                    .flowOn(Dispatchers.IO),
                UnTopTaskRecordLogger())
        }
    }
}
