/*
 * Turns a failed receiver task record load into state through applyLoadFailed. It wraps a
 * Throwable whose message lists the task type, record status, class ID and cursor, so the failure
 * can be traced to its query. The refresh and silent flags are passed through unchanged.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Fail

class ReceiverTaskRecordsErrorReducer<A : Any, B : Any, C : Any, D : Any, T : Any>(
	val model: ClassManagementDetailSubViewModel<A, B, C, D, T>,
	val taskType: Int?,
	val taskRecordStatus: Int?,
	val classId: Long,
	val cursor: String?,
	val isRefresh: Boolean,
	val isSilent: Boolean,
) : (
	ClassManagementDetailSubState<A, B, C, D, T>
) -> ClassManagementDetailSubState<A, B, C, D, T> {
	override fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>) = ClassManagementDetailSubViewModel.applyLoadFailed(
		model,
		state,
		Fail(
			Throwable(
				"taskType: $taskType ," +
					" taskRecordStatus : $taskRecordStatus , " +
					"classID : $classId , " +
					"cursor : $cursor"
			),
			null
		),
		isRefresh,
		isSilent
	)
}
