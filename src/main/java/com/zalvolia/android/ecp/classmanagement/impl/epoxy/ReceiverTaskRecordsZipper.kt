package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState

// Pairs the top task records response with the task records response.
suspend fun <A, B> zipReceiverTaskRecords(topTaskRecordsResp: A?, taskRecordsResp: B?): ClassManagementDetailSubState.ClassManagementTaskResp<A, B> {
    // No merging or null check happens here; either response may be null and is stored as given.
    return ClassManagementDetailSubState.ClassManagementTaskResp(topTaskRecordsResp, taskRecordsResp)
}
