/*
 * Handles the result of a password login in two stages. A failed login is logged, mapped to a
 * wrong-password or other-reason result on the view model, and tracked. A successful login first
 * sets the app log's user id and then pulls the app frame info. SUCCESS is posted and login
 * success announced only when that pull succeeds. A failed pull posts FAIL_FOR_OTHER_REASON, logs
 * the account out and is tracked.
 */
package app.login.viewmodel

import app.account.api.response.Response2
import app.account.model.login.PwdLoginData
import app.account.model.password.callback.PwdLoginCallbackBase
import app.chatter.callback.ResultCallback
import app.common.livedata.emit
import app.tracker.api.ErrorInfo
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.quality.api.QualityStatDelegator
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.LoginManagerDelegator
import com.zalvolia.android.ecp.login.tracker.EcpLoginTracker
import com.zalvolia.android.ecp.login.viewmodel.PwdLoginResultEnum
import com.zalvolia.android.ecp.model.FrameInfo
import com.zalvolia.android.ecp.userinfo.PullScene
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import com.ss.android.common.applog.AppLog

class PwdLoginCallback constructor(private val viewModel: PwdInputViewModel) : PwdLoginCallbackBase() {
    override fun onLoginFail(response: Response2<PwdLoginData>, code: Int) {
        LogDelegator.w("PwdInputViewModel", "PwdInputViewModel loginByPwd fail, errorCode $code, errorMsg ${response.errorMsg}")
        // Only these three codes carry the server's error message into the result. Any other code
        // yields FAIL_FOR_OTHER_REASON with PwdLoginResult's default message.
        when (code) {
            // codes that are reported as a wrong password
            1009, 1033, 1034 -> {
                viewModel.pwdLoginResult.emit(
                    PwdLoginResult(
                        PwdLoginResultEnum.FAIL_FOR_ERROR_PWD, response.errorMsg
                    )
                )
            }
            else -> {
                viewModel.pwdLoginResult.emit(PwdLoginResult(PwdLoginResultEnum.FAIL_FOR_OTHER_REASON))
            }
        }
        // Tracking runs after the result is emitted, for every failure code, the wrong-password
        // ones included.
        EcpLoginTracker.trackLoginEvent(PwdLoginFailError(code, response))
    }

    override fun onLoginSuccess(response: Response2<PwdLoginData>) {
        LogDelegator.i("PwdInputViewModel", "PwdInputViewModel loginByPwd success")
        // The numeric user id is converted to a string for the app log before the frame pull
        // starts.
        AppLog.updateUserUniqueId(response.data.userInfo.userId.toString())
        UserinfoManagerDelegate.pullAppFrameInfo(
            PullScene.LOGIN_SUCCESS,
            PwdAppFrameCallback(viewModel, response)
        )
    }

    /**
     * Adapts the failure code and the response's error message to ErrorInfo for the login tracker.
     */
    class PwdLoginFailError constructor(
        private val errorCode: Int,
        private val response: Response2<PwdLoginData>
    ) : ErrorInfo {

        override val errNo: Int
            get() = errorCode

        override val errTips: String
            get() = response.errorMsg

    }

    /**
     * Keeps the login response so that the user id is still available when the frame pull
     * finishes.
     */
    class PwdAppFrameCallback constructor(
        private val viewModel: PwdInputViewModel,
        private val response: Response2<PwdLoginData>
    ) : ResultCallback<FrameInfo> {
        override fun onSuccess(result: FrameInfo) {
            LogDelegator.i("VerifyCodeViewModel", "pullAppFrameInfo in loginByPwd success")
            viewModel.pwdLoginResult.emit(PwdLoginResult(PwdLoginResultEnum.SUCCESS))
            // Login success is announced only after the frame info has arrived and SUCCESS has
            // been emitted.
            LoginManagerDelegator.notifyLoginSuccess(response.data.userInfo.userId)
            QualityStatDelegator.onSceneSuccess(EcpLoginTracker.loginSceneHandle, null)
        }

        override fun onFail(errorCode: Int, errorMsg: String) {
            viewModel.pwdLoginResult.emit(PwdLoginResult(PwdLoginResultEnum.FAIL_FOR_OTHER_REASON))
            // The credential login had already succeeded here, so logging out means no account
            // stays signed in while the screen shows a failure.
            AccountManagerDelegator.logout()
            LogDelegator.i(
                "PwdInputViewModel",
                "pullAppFrameInfo in loginByPwd fail, errorCode $errorCode, errorMsg $errorMsg"
            )
            EcpLoginTracker.trackLoginEvent(PwdAppFrameError(errorCode, errorMsg))
        }

        /**
         * A null message becomes an empty string in errTips.
         */
        class PwdAppFrameError constructor(private val errorCode: Int, private val errorMsg: String?) :
            ErrorInfo {
            override val errNo: Int
                get() = errorCode

            override val errTips: String
                get() = errorMsg ?: ""

        }
    }
}
