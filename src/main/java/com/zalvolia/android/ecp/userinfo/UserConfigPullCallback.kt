/*
 * Adapts the user-config RPC result to a ResultCallback without storing anything. Transport errors
 * and non-success status codes both reach onFail with their code and message, while success passes
 * the config on unchanged.
 */
package com.zalvolia.android.ecp.userinfo

import app.chatter.callback.ResultCallback
import app.rpc.invoke.callback.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.GetUserConfigResp
import com.zalvolia.android.ecp.model.UserConfig

/**
 * The callback may be null, in which case the result is only logged.
 */
class UserConfigPullCallback(val callback: ResultCallback<UserConfig>?) : RpcCallback<GetUserConfigResp> {
    override fun onFailure(error: RpcException) {
        LogDelegator.i(UserManagerImpl.TAG, "pullUserConfig fail, error code ${error.code}, error Msg ${error.message}")
        callback?.onFail(error.code, error.message ?: "")
    }

    override fun onSuccess(o: GetUserConfigResp?) {
        val response = o as GetUserConfigResp
        if (response.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i(UserManagerImpl.TAG, "pullUserConfig success, userConfig ${response.userConfig}")
            callback?.onSuccess(response.userConfig)
        } else {
            LogDelegator.i(UserManagerImpl.TAG, "pullUserConfig fail, error code ${response.baseResp.statusCode}, error Msg ${response.baseResp.statusMessage}")
            callback?.onFail(response.baseResp.statusCode, response.baseResp.statusMessage)
        }
    }
}
