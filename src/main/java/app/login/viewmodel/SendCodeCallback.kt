/*
 * Handles the result of sending a login code for VerifyCodeViewModel. Both paths post COUNT_DOWN
 * to sendCodeStatus, so the resend countdown starts even when sending failed.
 */
package app.login.viewmodel

import app.account.callback.SendCodeCallbackBase
import app.account.model.login.ApiDialogResult
import app.account.api.response.Response
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.login.viewmodel.SendVerifyCodeStatus
import common.livedata.postLiveDataValue

/**
 * 登录验证码回调
 */
class SendCodeCallback(val viewModel: VerifyCodeViewModel) : SendCodeCallbackBase() {
    override fun onError(response: Response<ApiDialogResult>, errorCode: Int) {
        LogDelegator.i(TAG, "sendVerifyCode error errorCode:${response.errorCode}, errorMsg ${response.errorMsg}")
        postLiveDataValue(viewModel.sendCodeStatus, SendVerifyCodeStatus.COUNT_DOWN)
    }

    override fun onSuccess(response: Response<ApiDialogResult>) {
        // On failure retryDuration keeps its previous value, which is 60 until a success sets it.
        viewModel.retryDuration = response.data.retryDuration
        LogDelegator.i(TAG, "sendVerifyCode success ${response.data.message}, retryDuration is " +
                viewModel.retryDuration)
        postLiveDataValue(viewModel.sendCodeStatus, SendVerifyCodeStatus.COUNT_DOWN)
    }
}
