/*
 * Turns the RPC result of a user-name update into a Boolean for a suspended coroutine. The result
 * is true only when the RPC succeeds and the response's statusCode equals ErrCode.Success.value.
 * It is false when the status reports an error or the RPC fails. Each false path is tracked as a
 * user_name config failure with its code and message, and the true path is tracked as a success.
 */
package app.login.viewmodel

import app.rpc.invoke.RpcCallback
import app.tracker.api.ErrorInfo
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.login.tracker.EcpLoginTracker
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.UpdateUserInfoResp
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RegisterUserNameCallback constructor(private val continuation: CancellableContinuation<Boolean>) :
    RpcCallback<UpdateUserInfoResp> {
    override fun onSuccess(response: UpdateUserInfoResp?) {
        response as UpdateUserInfoResp
        // Success is tracked only when statusCode reports success; an error statusCode is
        // tracked as a failure.
        if (response.baseResp.statusCode == ErrCode.Success.value) {
            EcpLoginTracker.trackUserConfigSuccess("user_name")
            LogDelegator.i("PersonalSettingViewModel", "registerUserName success")
            continuation.resume(true)
        } else {
            // The RPC call itself returned, so this log line says success, yet the coroutine is
            // resumed with false.
            LogDelegator.i("PersonalSettingViewModel", "registerUserName success, errorCode " +
                    "${response.baseResp.statusCode}, error Msg ${response.baseResp.statusMessage}")
            EcpLoginTracker.trackUserConfigFail("user_name", object : ErrorInfo {
                // statusCode is narrowed with toInt for errNo, and a null statusMessage becomes an
                // empty string.
                override val errNo: Int get() = response.baseResp.statusCode.toInt()
                override val errTips: String get() = response.baseResp.statusMessage ?: ""
            })
            continuation.resume(false)
        }
    }

    override fun onFailure(e: RpcException) {
        LogDelegator.e(
            "PersonalSettingViewModel",
            "registerUserName fail, error Code is ${e.code}, error Msg ${e.message}"
        )
        EcpLoginTracker.trackUserConfigFail("user_name", RegisterUserNameError(e))
        continuation.resume(false)
    }

    /**
     * Exposes the RpcException's code and message for tracking, with a null message given as an
     * empty string.
     */
    class RegisterUserNameError constructor(private val error: RpcException) : ErrorInfo {
        override val errNo: Int get() {
            return error.code
        }

        override val errTips: String get() {
            return error.message ?: ""
        }

    }
}
