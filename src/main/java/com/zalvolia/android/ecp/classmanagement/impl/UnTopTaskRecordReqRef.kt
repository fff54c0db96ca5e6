/*
 * Exposes the sub-state's unTopTaskRecordReq as a star-projected property reference.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState

val unTopTaskRecordReqRef = ClassManagementDetailSubState<*, *, *, *, *>::unTopTaskRecordReq
