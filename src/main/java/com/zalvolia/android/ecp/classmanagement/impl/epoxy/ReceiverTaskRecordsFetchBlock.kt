/*
 * Fetches one page of receiver task records for a class through model.fetchReceiverTaskRecords,
 * passing the flow collector so that method can emit its results.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import kotlinx.coroutines.flow.FlowCollector

class ReceiverTaskRecordsFetchBlock<A : Any, B : Any, C : Any, D : Any, T : Any> constructor(
	val model: ClassManagementDetailSubViewModel<A, B, C, D, T>,
	val taskType: Int?,
	val taskRecordStatus: Int?,
	val classId: Long,
	val cursor: String?,
){
	suspend fun FlowCollector<Any?>.invokeSuspend() {
		model.fetchReceiverTaskRecords(
			this,
			taskType,
			taskRecordStatus,
			classId,
			cursor,
			30 //每页数量
		)
	}

}
