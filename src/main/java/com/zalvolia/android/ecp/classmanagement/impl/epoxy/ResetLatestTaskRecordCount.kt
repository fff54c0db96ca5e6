/*
 * A state reducer that returns a copy of the sub state with latestTaskRecordCount cleared to null,
 * leaving every other field as it was.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState

/**
 * 重置最新作业记录计数
 */
class ResetLatestTaskRecordCount<A, B, C, D, T> : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override fun invoke(oldState: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        return oldState.copy(latestTaskRecordCount = null)
    }
}
