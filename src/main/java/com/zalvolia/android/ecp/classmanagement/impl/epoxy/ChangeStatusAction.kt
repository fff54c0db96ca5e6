/*
 * Reducer that sets taskRecordStatus to the given status, null included, and keeps every other
 * field; changeStatus hands it to setState.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState

internal class ChangeStatusAction<A : Any, B : Any, C : Any, D : Any, T : Any>(private val status: Int?) : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> =
            state.copy(taskRecordStatus = status)
}
