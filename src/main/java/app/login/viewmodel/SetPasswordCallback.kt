/*
 * Turns a set-password response into a Boolean for a suspended coroutine: true when the response
 * reports success, false otherwise. Each case is logged and tracked. The continuation is resumed
 * before the tracker is called in both branches, so tracking runs after the resume call.
 */
package app.login.viewmodel

import app.account.api.response.Response2
import app.account.model.password.PasswordApi.SetPasswordData
import app.account.model.password.callback.SetPasswordCallbackBase
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.login.tracker.EcpLoginTracker
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SetPasswordCallback constructor(private val continuation: CancellableContinuation<Boolean>) :
    SetPasswordCallbackBase() {
    override fun onResponse(realResult: Response2<SetPasswordData>) {
        if (realResult.success) {
            LogDelegator.i("PersonalSettingViewModel", "set password success")
            continuation.resume(true)
            EcpLoginTracker.trackUserConfigSuccess("user_password")
        } else {
            LogDelegator.e(
                "PersonalSettingViewModel",
                "set password fail, error code is ${realResult.errorCode}, error msg ${realResult.errorMsg}"
            )
            continuation.resume(false)
            // The whole response is wrapped, so the tracker reads its error code and message
            // through SetPasswordError.
            EcpLoginTracker.trackUserConfigFail(
                "user_password",
                SetPasswordError(realResult)
            )
        }
    }
}
