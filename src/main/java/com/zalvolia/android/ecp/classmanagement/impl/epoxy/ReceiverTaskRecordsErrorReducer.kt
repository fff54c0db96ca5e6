package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2
import com.airbnb.mvrx.Fail

class ReceiverTaskRecordsErrorReducer<A, B, C, D, T>(
	val model: ClassManagementDetailSubViewModel<A, B, C, D, T>,
	val taskType: Int?,
	val taskRecordStatus: Int?,
	val classId: Long,
	val cursor: String?,
	val isRefresh: Boolean,
	val isSilent: Boolean,
) : (
	ClassManagementDetailState2
) -> ClassManagementDetailState2 {
	/**
	 * The request parameters go into the failure message so the failed query can be identified;
	 * the Fail carries no value.
	 */
	override fun invoke(state: ClassManagementDetailState2) = model.applyLoadFailed(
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
