package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.zalvolia.android.ecp.clazz.model.GetLatestReceiverTaskRecordCountResp
import app.classmanagement.state.ClassManagementDetailState2
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator

/**
 * 处理最新回执数量的请求结果
 */
object LatestTaskRecordCountReducer : (ClassManagementDetailState2, Async<GetLatestReceiverTaskRecordCountResp>) -> ClassManagementDetailState2 {
	override fun invoke(
		state: ClassManagementDetailState2,
		result: Async<GetLatestReceiverTaskRecordCountResp>
	): ClassManagementDetailState2 {
		LogDelegator.i("ClassManagementDetailSubViewModel", "getLatestTaskRecordCount3: $state  $result ")
		// Loading and failure keep the state unchanged, so a previously shown count stays visible
		// while reloading or after an error.
		return when (result) {
			is Uninitialized, is Loading -> {
				//加载之前保持状态。
				state.copy()
			}
			is Fail -> state.copy()
			is Success -> {
				// A success without a count stores null, clearing any earlier value.
				val result = result.invoke()
				state.copy(latestTaskRecordCount = result?.count)
			}
		}
	}
}
