/*
 * Returns isTeacher from a state given as Any, cast to ClassManagementDetailState; another type
 * throws ClassCastException.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

/** @see [ClassManagementDetailState.isTeacher] */
internal object IsTeacherAccessor {
    fun get(_state: Any): Any? =
            (_state as ClassManagementDetailState).isTeacher
}
