/*
 * Exposes the class management request state as a plain function, so subscribers can select just
 * that Async property.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementResp
import app.classmanagement.state.ClassManagementState
import com.airbnb.mvrx.Async

internal val classManagementReqGetter: (ClassManagementState) -> Async<ClassManagementResp?> = ClassManagementState::classManagementReq
