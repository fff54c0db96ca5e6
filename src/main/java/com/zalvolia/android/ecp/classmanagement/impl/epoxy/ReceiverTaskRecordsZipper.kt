package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2

// Pairs the top task records response with the task records response.
suspend fun zipReceiverTaskRecords(topTaskRecordsResp: Any?, taskRecordsResp: Any?): ClassManagementDetailState2.ClassManagementTaskResp<Any?, Any?> {
    // No merging or null check happens here; either response may be null and is stored as given.
    return ClassManagementDetailState2.ClassManagementTaskResp(topTaskRecordsResp, taskRecordsResp)
}
