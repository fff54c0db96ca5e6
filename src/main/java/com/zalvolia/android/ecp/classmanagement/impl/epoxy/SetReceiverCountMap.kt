/*
 * A state reducer that puts the map given at construction, keyed by Long with TaskRecordStat
 * values, into the state's receiverCountMap.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.zalvolia.android.ecp.clazz.model.TaskRecordStat

/**
 * 设置接收数map
 */
class SetReceiverCountMap<A, B, C, D, T>(private val receiverCountMap: Map<Long, TaskRecordStat>) : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override operator fun invoke(oldState: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        // The old map is replaced, not merged, so keys missing from the new map are dropped.
        return oldState.copy(
            receiverCountMap = receiverCountMap
        )
    }
}
