/*
 * Casts an Any state to ClassManagementDetailState and returns its listData; any other type throws
 * ClassCastException.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState

/** @see [ClassManagementDetailState.listData] */
internal object ListDataAccessor {
    fun get(_state: Any): Any? =
            (_state as ClassManagementDetailState).listData
}
