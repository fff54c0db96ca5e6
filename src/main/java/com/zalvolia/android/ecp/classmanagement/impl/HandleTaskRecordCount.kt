/*
 * Forwards a nullable task record count, null included, to the sub view model.
 */
package com.zalvolia.android.ecp.classmanagement.impl

// 更新任务记录
private fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleTaskRecordCount(taskRecordCountData: Long?) {
    getSubViewModel().updateTaskRecord(taskRecordCountData)


}
