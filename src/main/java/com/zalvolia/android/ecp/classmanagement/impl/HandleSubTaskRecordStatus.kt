package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator

private fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleSubTaskRecordStatus(status: Int?) {
    LogDelegator.i(
        "ClassManagementDetailSubFragment",
        "taskRecordStatus 222: $this $status "
    )
    // Fetches the next page (not a refresh) even when status is null; status is only logged.
    fetchClassManagementTask(
        isRefresh = false
    )
}
