/*
 * On refresh, loads task records through model.fetchTaskRecords with the collector; otherwise it
 * makes no request.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import kotlinx.coroutines.flow.FlowCollector

class ReceiverTaskRecordsJobBlock<A : Any, B : Any, C : Any, D : Any, T : Any> constructor(
	val isRefresh:Boolean,
	val model: ClassManagementDetailSubViewModel<A, B, C, D, T>,
	val taskType: Int?,
	val taskRecordStatus: Int?,
	val classId: Long,
){
	suspend fun FlowCollector<Any?>.invokeSuspend() {
		if(isRefresh){
			model.fetchTaskRecords(
				this,
				taskType,
				taskRecordStatus,
				classId,
			)
		}else{
			// The flow still yields one value instead of completing empty.
			emit(null)
		}
	}
}
