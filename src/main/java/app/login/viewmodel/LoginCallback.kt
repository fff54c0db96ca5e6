/*
 * Handles the result of a verify-code login and reports it through the view model's verifyResult.
 * On error it maps the code to a result enum and tracks a pending login. On success it records the
 * user id and the old-user flag, then pulls frame info. SUCCESS is posted and login success
 * announced only after that pull succeeds; a failed pull posts a failure and logs the account out.
 */
package app.login.viewmodel

import app.account.callback.LoginCallbackBase
import app.account.model.login.LoginData
import app.account.api.response.Response
import app.chatter.callback.ResultCallback
import app.tracker.api.ErrorInfo
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.login.tracker.EcpLoginTracker
import com.zalvolia.android.ecp.login.viewmodel.VerifyLoginResultEnum
import com.zalvolia.android.ecp.model.FrameInfo
import com.zalvolia.android.ecp.userinfo.PullScene
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import com.ss.android.common.applog.AppLog
import common.livedata.postLiveDataValue
import org.json.JSONObject

/**
 * 验证码登录接口回调
 */
class LoginCallback(val viewModel: VerifyCodeViewModel) : LoginCallbackBase() {
    override fun onError(response: Response<LoginData>, errorCode: Int) {
        LogDelegator.i(TAG, "loginByVerifyCode error ${errorCode}, errorMsg ${response.errorMsg}")
        // Codes 1202 and 1203 become FAIL_FOR_ERROR_CODE; every other code falls to
        // FAIL_FOR_OTHER_REASON.
        val errorEnum = when (errorCode) {
            1202, 1203 -> VerifyLoginResultEnum.FAIL_FOR_ERROR_CODE
            else -> VerifyLoginResultEnum.FAIL_FOR_OTHER_REASON
        }
        postLiveDataValue(viewModel.verifyResult, errorEnum)
        // The tracker reads the code and message through getters over the values captured by this
        // call.
        EcpLoginTracker.trackPendingLogin(object : ErrorInfo {
            override val errNo get() = errorCode

            override val errTips get() = response.errorMsg
        })
    }

    override fun onSuccess(response: Response<LoginData>) {
        LogDelegator.i(TAG, "loginByVerifyCode success ${response.data.message}")
        // isOldUser comes from the nested data object, and a missing new_user field reads as 0, so
        // such a user counts as old.
        AppLog.updateUserUniqueId(response.data.userInfo.userId.toString())
        // new_user 为 0 时视为老用户
        viewModel.isOldUser = JSONObject(response.data.rawResult.optString("data")).optInt("new_user") == 0

        UserinfoManagerDelegate.pullAppFrameInfo(PullScene.LOGIN_SUCCESS, object : ResultCallback<FrameInfo> {
            override fun onSuccess(data: FrameInfo) {
                LogDelegator.i(TAG, "pullAppFrameInfo in loginByVerifyCode success")
                postLiveDataValue(viewModel.verifyResult, VerifyLoginResultEnum.SUCCESS)

                LoginManagerDelegator.notifyLoginSuccess(response.data.userInfo.userId)
                EcpLoginTracker.trackLoginSuccess()
            }

            // Logging out here keeps the account from staying signed in without frame info.
            override fun onFail(errorCode: Int, errorMsg: String) {
                postLiveDataValue(viewModel.verifyResult, VerifyLoginResultEnum.FAIL_FOR_OTHER_REASON)
                //拉取用户详情失败后，需要登出账号
                AccountManagerDelegator.logout()
                LogDelegator.i(TAG, "pullAppFrameInfo in loginByVerifyCode fail, errorCode $errorCode, errorMsg $errorMsg")

                EcpLoginTracker.trackPendingLogin(object : ErrorInfo {
                    override val errNo get() = errorCode

                    override val errTips get() = errorMsg
                })
            }
        })
    }
}
