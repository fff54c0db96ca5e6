/*
 * Exposes the course list request property of the class detail state as a property reference,
 * typed as an Async of the detail response.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.mvrx.Async
import app.classmanagement.state.ClassManagementDetailResp
import app.classmanagement.state.ClassManagementDetailState
import kotlin.reflect.KProperty1

internal val classManagementDetailReqProperty: KProperty1<ClassManagementDetailState, Async<ClassManagementDetailResp>> =
    ClassManagementDetailState::classManagementDetailReq
