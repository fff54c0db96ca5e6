// Stand-in for the mobile sign-in SDK's callbacks: each call's answer goes to onSuccess, or to
// onError with the SDK's error code.
package app.account.callback

import app.account.api.response.Response
import app.account.model.login.ApiDialogResult
import app.account.model.login.LoginData
import app.account.model.password.PasswordApi.SetPasswordData

abstract class SendCodeCallbackBase {
    abstract fun onSuccess(response: Response<ApiDialogResult>)
    abstract fun onError(response: Response<ApiDialogResult>, errorCode: Int)
}

abstract class LoginCallbackBase {
    abstract fun onSuccess(response: Response<LoginData>)
    abstract fun onError(response: Response<LoginData>, errorCode: Int)
}

typealias AccountLoginCallback = app.account.model.password.callback.PwdLoginCallbackBase

abstract class SetPasswordCallback {
    abstract fun onSuccess(response: Response<SetPasswordData>)
    abstract fun onError(response: Response<SetPasswordData>, errorCode: Int)
}
