package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.common.async.ApiError
import app.classmanagement.state.ClassManagementDetailState2

class UnTopTaskRecordError(private val id: Long, private val classId: Long) :
    (ClassManagementDetailState2) -> ClassManagementDetailState2 {
    override fun invoke(oldState: ClassManagementDetailState2): ClassManagementDetailState2 {
        // The message carries both ids, so a failed untop shows which record and class.
        return oldState.copy(unTopTaskResult = ApiError(Throwable("taskRecordId: $id , classID : $classId "), null))
    }
}
