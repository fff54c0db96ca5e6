// Stand-in for the mobile sign-in SDK's password sign-in callback.
package app.account.model.password.callback

import app.account.api.response.Response2
import app.account.model.login.PwdLoginData

abstract class PwdLoginCallbackBase {
    abstract fun onLoginSuccess(response: Response2<PwdLoginData>)
    abstract fun onLoginFail(response: Response2<PwdLoginData>, code: Int)
}
