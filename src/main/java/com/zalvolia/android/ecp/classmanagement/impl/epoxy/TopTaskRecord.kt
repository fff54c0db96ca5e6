/*
 * Starts the request whose results land in topTaskRecordReq, reading ids from the current sub
 * state. A still-running refreshJob is cancelled first, then the record id and class id are
 * resolved, and a flow calling fetchClassItems on the IO dispatcher is launched through
 * executeFlow. If either id is missing, a Fail is stored instead.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Fail
import com.bytedance.edu.log.api.LogDelegator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TopTaskRecord<A : Any, B : Any, C : Any, D : Any, T : Any>(private val model: ClassManagementDetailSubViewModel<A, B, C, D, T>, private val taskRecord: T?) : (ClassManagementDetailSubState<A, B, C, D, T>) -> Unit {
    override operator fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>) {
        LogDelegator.i("ClassManagementDetailSubViewModel", "topTaskRecord: $model")
        val job = model.refreshJob
        // Only one refresh job is kept, so an older request cannot write its result after this
        // one.
        if (job != null && !job.isCancelled) {
            LogDelegator.i("ClassManagementDetailSubViewModel", "cancelTopTaskRecord: $job")
            job.cancel()
        }
        // -1 marks a missing id: a null taskRecord or a null classInfo both yield -1 and lead to
        // the Fail branch.
        val id = taskRecord?.let { model.getRecordId(it, true) } ?: -1L
        val classInfo = state.classInfo
        val classId = classInfo?.iD ?: -1L
        LogDelegator.i("ClassManagementDetailSubViewModel", "topTaskRecord2: taskRecordId: $id , classID : $classId $model")
        if (-1L != id && -1L != classId) {
            // The new job is kept in refreshJob so that the next call can cancel it.
            model.refreshJob = ClassManagementDetailSubViewModel.executeFlow(model,
                flow<C> { model.fetchClassItems(this, classId, id) }.flowOn(Dispatchers.IO)) { async ->
                    LogDelegator.i("ClassManagementDetailSubViewModel", "topTaskRecord3: $this  $async ")
                    copy(topTaskRecordReq = async)
                }
        } else {
            // Without both ids, store an error so topTaskRecordReq does not keep a previous result.
            ClassManagementDetailSubViewModel.runOnState(model) {
                copy(topTaskRecordReq = Fail(Throwable("taskRecordId: $id , classID : $classId "), null))
            }
        }
    }
}
