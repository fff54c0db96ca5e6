/*
 * Exposes the add-member request state as a plain function, so subscribers can select just that
 * Async property.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementState
import com.airbnb.mvrx.Async
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp

internal val addMemberReqGetter: (ClassManagementState) -> Async<TeacherMAddClassMemberResp?> = ClassManagementState::addMemberReq
