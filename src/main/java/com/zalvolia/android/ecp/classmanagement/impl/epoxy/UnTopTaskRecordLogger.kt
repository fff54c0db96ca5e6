package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.common.async.Async
import app.classmanagement.state.ClassManagementDetailState2
import com.bytedance.edu.log.api.LogDelegator

object UnTopTaskRecordLogger : (ClassManagementDetailState2,Async<Unit>) -> ClassManagementDetailState2 {
    /**
     * Logs the prior state with the result, then stores the result as given in unTopTaskResult.
     */
    override fun invoke(oldState: ClassManagementDetailState2, result:Async<Unit>) : ClassManagementDetailState2 {
        LogDelegator.i("ClassManagementDetailSubViewModel", "unTopTaskRecord3: $oldState  $result ")
        return oldState.copy(unTopTaskResult = result)
    }
}
