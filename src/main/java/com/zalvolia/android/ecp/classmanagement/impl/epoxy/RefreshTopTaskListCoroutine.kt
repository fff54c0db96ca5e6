/*
 * Forwards a top-task-list fetch to the model's fetchTaskRecords, passing the flow collector, task
 * type, record status and class ID unchanged.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import kotlinx.coroutines.flow.FlowCollector

suspend fun <A : Any, B : Any, C : Any, D : Any, T : Any> refreshTopTaskListCoroutine(
    model: ClassManagementDetailSubViewModel<A,B,C,D,T>,
    it: FlowCollector<A>,
    taskType: Int?,
    taskRecordStatus: Int?,
    classID: Long
) {
    model.fetchTaskRecords(
        it,
        taskType,
        taskRecordStatus,
        classID
    )
}
