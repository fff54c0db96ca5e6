/*
 * Passes a map from Long keys to TaskRecordStat values unchanged to the sub view model.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.zalvolia.android.ecp.clazz.model.TaskRecordStat

// 刷新接收者数量
internal fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleReceiverCountMap(receiverCountMap: Map<Long, TaskRecordStat>) {
    getSubViewModel().setReceiverCountMap(receiverCountMap)


}
