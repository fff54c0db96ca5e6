/*
 * Maps each Async outcome of the count request to a new state. Only Success changes
 * latestTaskRecordCount, while Uninitialized, Loading and Fail all return an unchanged copy, so a
 * failed or pending request keeps the count already shown.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.zalvolia.android.ecp.clazz.model.GetLatestReceiverTaskRecordCountResp
import app.classmanagement.state.ClassManagementDetailSubState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator

/**
 * 处理最新回执数量的请求结果
 */
object LatestTaskRecordCountReducer {
	operator fun <A, B, C, D, T> invoke(
		state: ClassManagementDetailSubState<A, B, C, D, T>,
		result: Async<GetLatestReceiverTaskRecordCountResp>
	): ClassManagementDetailSubState<A, B, C, D, T> {
		LogDelegator.i("ClassManagementDetailSubViewModel", "getLatestTaskRecordCount3: $state  $result ")
		return when (result) {
			is Uninitialized, is Loading -> {
				//加载之前保持状态。
				state.copy()
			}
			is Fail -> state.copy()
			is Success -> {
				val result = result.invoke()
				// A null response body sets latestTaskRecordCount to null, which clears any
				// earlier count.
				state.copy(latestTaskRecordCount = result?.count)
			}
		}
	}
}
