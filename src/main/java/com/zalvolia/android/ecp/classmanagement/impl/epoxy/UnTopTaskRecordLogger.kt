package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Async
import com.bytedance.edu.log.api.LogDelegator

class UnTopTaskRecordLogger<A, B, C, D, T> : (ClassManagementDetailSubState<A, B, C, D, T>, Async<D>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    /**
     * Logs the prior state with the result, then stores the result as given in unTopTaskRecordReq.
     */
    override fun invoke(oldState: ClassManagementDetailSubState<A, B, C, D, T>, result: Async<D>): ClassManagementDetailSubState<A, B, C, D, T> {
        LogDelegator.i("ClassManagementDetailSubViewModel", "unTopTaskRecord3: $oldState  $result ")
        return oldState.copy(unTopTaskRecordReq = result)
    }
}
