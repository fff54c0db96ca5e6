/*
 * A state reducer that stores a Fail in unTopTaskRecordReq, with a message carrying the record id
 * and class id given at construction.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Fail

class UnTopTaskRecordError<A, B, C, D, T>(private val id: Long, private val classId: Long) :
    (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override fun invoke(oldState: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        return oldState.copy(unTopTaskRecordReq = Fail(Throwable("taskRecordId: $id , classID : $classId "), null))
    }
}
