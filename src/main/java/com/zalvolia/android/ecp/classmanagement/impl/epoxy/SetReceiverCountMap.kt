package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2
import com.zalvolia.android.ecp.clazz.model.TaskRecordStat

/**
 * 设置接收数map
 */
class SetReceiverCountMap(private val receiverCountMap: Map<Long, TaskRecordStat>) : (ClassManagementDetailState2) -> ClassManagementDetailState2 {
    override operator fun invoke(oldState: ClassManagementDetailState2): ClassManagementDetailState2 {
        // Replaces the map wholesale rather than merging, so keys absent from receiverCountMap are
        // dropped.
        return oldState.copy(
            receiverCountMap = receiverCountMap
        )
    }
}
