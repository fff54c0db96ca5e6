/*
 * Exposes the sub-state's topTaskRecordReq as a star-projected property reference.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState

val topTaskRecordReqRef = ClassManagementDetailSubState<*, *, *, *, *>::topTaskRecordReq
