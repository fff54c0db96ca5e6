/*
 * Reads taskRecordStatus from the whole sub state, which arrives as the parameter named status.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState

private fun ClassManagementDetailSubFragment<*, *, *, *, *>.selectSubTaskRecordStatus(status: ClassManagementDetailSubState<*, *, *, *, *>) =
    status.taskRecordStatus
