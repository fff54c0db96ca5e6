/*
 * Requests the count of receiver task records newer than the first loaded one. It cancels any
 * earlier job held in model.syncJob and reads task type, record status and class ID from the
 * state. It then wraps a LatestTaskRecordCountFlowBlock in a flow on Dispatchers.IO, runs it
 * through executeFlow, and stores the returned job in syncJob, while LatestTaskRecordCountReducer
 * folds each result into the state.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.clazz.model.GetLatestReceiverTaskRecordCountResp
import app.classmanagement.state.ClassManagementDetailSubState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LatestTaskRecordCountAction<A : Any, B : Any, C : Any, D : Any, T : Any>(
	val model: ClassManagementDetailSubViewModel<A, B, C, D, T>
) : (ClassManagementDetailSubState<A, B, C, D, T>) -> Unit {
	override fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>) {
		LogDelegator.i("ClassManagementDetailSubViewModel", "getLatestTaskRecordCount: $model")
		val job = model.syncJob
		// Only one sync job is kept, so a live one is cancelled before its replacement is stored.
		if (job != null && !job.isCancelled) {
			LogDelegator.i("ClassManagementDetailSubViewModel", "cancelLatestTaskRecordJob: $job")
			job.cancel()
		}
		val taskType = state.taskType
		val taskRecordStatus = state.taskRecordStatus
		val classId = state.classInfo?.iD ?: -1L

		//以第一条回执的ID作为基准
		@Suppress("UNCHECKED_CAST")
		val firstReceiverTaskRecordId = state.taskList?.firstOrNull()?.let {
			model.getRecordId(it as T, true)
		} ?: -1L

		LogDelegator.i("ClassManagementDetailSubViewModel", "getLatestTaskRecordCount2: taskType: $taskType , taskRecordStatus : $taskRecordStatus , classID : $classId , firstReceiverTaskRecordId : $firstReceiverTaskRecordId $model")
		// With no class or no first record, for example an empty or null taskList, no request is
		// made, though the earlier job was already cancelled.
		if (classId == -1L || firstReceiverTaskRecordId == -1L) return
		val block = LatestTaskRecordCountFlowBlock(
			taskType,
			taskRecordStatus,
			classId,
			firstReceiverTaskRecordId
		)
		model.syncJob = ClassManagementDetailSubViewModel.executeFlow(model,
			flow<GetLatestReceiverTaskRecordCountResp> {
				with(block) { invokeSuspend() }
			}.flowOn(Dispatchers.IO)) {
				LatestTaskRecordCountReducer.invoke(
					this,
					it
				)
			}
	}
}
