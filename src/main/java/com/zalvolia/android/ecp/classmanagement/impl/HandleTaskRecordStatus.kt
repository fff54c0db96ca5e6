/*
 * Logs a task record status response with the fragment instance, then passes only its status field
 * to the sub view model.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator
import app.classmanagement.state.TaskRecordStatus

internal fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleTaskRecordStatus(taskRecordStatusResponse: TaskRecordStatus) {
    LogDelegator.i(
        "ClassManagementDetailSubFragment",
        "taskRecordStatus 111: $this $taskRecordStatusResponse "
    )

    getSubViewModel().changeStatus(taskRecordStatusResponse.status) //更改任务记录状态
}
