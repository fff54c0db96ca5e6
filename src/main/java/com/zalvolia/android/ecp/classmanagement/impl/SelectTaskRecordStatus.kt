/*
 * Reads taskRecordStatus from the detail state; the fragment receiver itself is not read.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

private fun ClassManagementDetailSubFragment<*, *, *, *, *>.selectTaskRecordStatus(state: ClassManagementDetailState) =
    state.taskRecordStatus
