/*
 * Reads classManagementDetailReq from a state passed as Any by casting it to
 * ClassManagementDetailState; any other type throws ClassCastException.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

/** @see [ClassManagementDetailState.classManagementDetailReq] */
internal object ClassManagementDetailReqAccessor {
    fun get(_state: Any): Any? =
            (_state as ClassManagementDetailState).classManagementDetailReq
}
