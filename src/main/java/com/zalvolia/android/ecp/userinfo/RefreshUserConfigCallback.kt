/*
 * Bridges the user-config RPC to a suspended refreshUserConfig call. Each outcome resumes the
 * continuation exactly once. It resumes with true only when the server status is success and the
 * config has been stored, and with false on a transport error or any other status.
 */
package com.zalvolia.android.ecp.userinfo

import app.rpc.invoke.callback.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.GetUserConfigResp
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RefreshUserConfigCallback(val continuation: CancellableContinuation<Boolean>, val impl: UserManagerImpl) : RpcCallback<GetUserConfigResp> {
    override fun onFailure(error: RpcException) {
        LogDelegator.i(UserManagerImpl.TAG, "refreshUserConfig fail error code ${error.code}, error Message ${error.message}")
        continuation.resume(false)
    }

    override fun onSuccess(o: GetUserConfigResp?) {
        val response = o as GetUserConfigResp
        if (response.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i(UserManagerImpl.TAG, "refreshUserConfig success")
            // The config is filed under whichever member is current when the response arrives.
            UserInfoDelegate.updateUserConfigByRole(UserInfoDelegate.currentMemberId(), response.userConfig)
            // Resuming before notifying means the awaiting coroutine is released even if a config
            // listener throws.
            continuation.resume(true)
            impl.notifyUserConfigRefresh(response.userConfig)
        } else {
            LogDelegator.i(UserManagerImpl.TAG, "refreshUserConfig fail error code ${response.baseResp.statusCode}, error Message ${response.baseResp.statusMessage}")
            continuation.resume(false)
        }
    }
}
