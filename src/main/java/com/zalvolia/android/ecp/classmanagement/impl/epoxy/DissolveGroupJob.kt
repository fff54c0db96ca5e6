/*
 * Dissolves the first conversation in a snapshot's needDeleteList by turning the IM callback pair
 * into one suspending call, then emits true to the flow collector.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementGroupState
import com.zalvolia.android.ecp.im.api.IMDelegator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class DissolveGroupJob(private val oldState: ClassManagementGroupState) {

    suspend fun run(collector: FlowCollector<Boolean>) {
        // A null or empty selection throws before any IM call; when several items are selected,
        // only the first is used.
        val needDeleteList = oldState.needDeleteList ?: throw Throwable("conShortId: null")
        val first = needDeleteList.firstOrNull() ?: throw Throwable("conShortId: null")
        val conShortId = first.conShortId
        // The coroutine suspends until one of the two callbacks resumes it.
        val value = suspendCancellableCoroutine<Boolean> { con ->
            IMDelegator.dissolveGroup(conShortId,"",DissolveResultOnSuccess(con), DissolveResultOnFailure(con,conShortId))
        }
        collector.emit(value)
    }


}
