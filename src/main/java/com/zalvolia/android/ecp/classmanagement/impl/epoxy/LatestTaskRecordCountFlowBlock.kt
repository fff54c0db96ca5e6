/*
 * Builds the latest receiver task record count request and passes the response to the collecting
 * flow through emitIfSuccessClass. The action runs invokeSuspend inside a flow with
 * flowOn(Dispatchers.IO), so the service call runs on the IO dispatcher.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.clazz.model.GetLatestReceiverTaskRecordCountReq
import com.zalvolia.android.ecp.clazz.model.GetLatestReceiverTaskRecordCountResp
import kotlinx.coroutines.flow.FlowCollector

class LatestTaskRecordCountFlowBlock constructor(
	val taskType: Int?,
	val taskRecordStatus: Int?,
	val classId: Long,
	val firstReceiverTaskRecordId: Long,
) {
	suspend fun FlowCollector<GetLatestReceiverTaskRecordCountResp>.invokeSuspend() {
		val req = GetLatestReceiverTaskRecordCountReq().apply {
			// A null type or status leaves that request field at its default instead of
			// overwriting it.
			taskType?.let { type = it }
			taskRecordStatus?.let { receiverStatus = it }
			classId = this@LatestTaskRecordCountFlowBlock.classId
			baseReceiverTaskRecordId = firstReceiverTaskRecordId
		}
		val resp = IClassManagementApi.getClassManagementService().getLatestReceiverTaskRecordCount(req)
		with(IClassManagementApi) { emitIfSuccessClass(resp, resp?.baseResp) }
	}
}
