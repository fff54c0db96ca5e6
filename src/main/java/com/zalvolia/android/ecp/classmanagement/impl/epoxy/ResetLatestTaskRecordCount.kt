package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2

/**
 * 重置最新作业记录计数
 */
object ResetLatestTaskRecordCount : (ClassManagementDetailState2) -> ClassManagementDetailState2 {
    override fun invoke(oldState: ClassManagementDetailState2): ClassManagementDetailState2 {
        // Null rather than zero, so the count reads as not yet known.
        return oldState.copy(latestTaskRecordCount = null)
    }
}
