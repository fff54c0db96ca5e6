package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.common.async.ApiError
import app.classmanagement.state.ClassManagementDetailState2
import com.bytedance.edu.log.api.LogDelegator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TopTaskRecord<A, B, C, D, T>(private val model: ClassManagementDetailSubViewModel<A, B, C, D, T>, private val taskRecord: T?) : (ClassManagementDetailState2) -> Unit {
    override operator fun invoke(state: ClassManagementDetailState2) {
        LogDelegator.i("ClassManagementDetailSubViewModel", "topTaskRecord: $model")
        val job = model.refreshJob
        // Cancel any running refresh first so its late result cannot overwrite this request's
        // topTaskResult.
        if (job != null && !job.isCancelled) {
            LogDelegator.i("ClassManagementDetailSubViewModel", "cancelTopTaskRecord: $job")
            job.cancel()
        }
        // -1 marks a missing record or class; the fetch runs only when both ids exist.
        val id = taskRecord?.let { model.getRecordId(it, true) } ?: -1L
        val classInfo = state.classInfo
        val classId = classInfo?.iD ?: -1L
        LogDelegator.i("ClassManagementDetailSubViewModel", "topTaskRecord2: taskRecordId: $id , classID : $classId $model")
        if (-1L != id && -1L != classId) {
            model.refreshJob = with(model) {
                flow { model.fetchClassItems(this, classId, id) }.flowOn(Dispatchers.IO).execute { async ->
                    LogDelegator.i("ClassManagementDetailSubViewModel", "topTaskRecord3: $this  $async ")
                    copy(topTaskResult = async)
                }
            }
        } else {
            // Without both ids, store an error so topTaskResult does not keep a previous result.
            model.runOnState {
                copy(topTaskResult = ApiError(Throwable("taskRecordId: $id , classID : $classId "), null))
            }
        }
    }
}
