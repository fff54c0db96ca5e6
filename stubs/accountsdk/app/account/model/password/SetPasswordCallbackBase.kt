// Stand-in for the mobile sign-in SDK's password-set callback: success and error both arrive at
// onResponse, whose response tells them apart.
package app.account.model.password.callback

import app.account.api.response.Response2
import app.account.callback.SetPasswordCallback
import app.account.model.password.PasswordApi.SetPasswordData

abstract class SetPasswordCallbackBase : SetPasswordCallback() {
    abstract fun onResponse(realResult: Response2<SetPasswordData>)

    override fun onSuccess(response: Response2<SetPasswordData>) = onResponse(response)

    override fun onError(response: Response2<SetPasswordData>, errorCode: Int) = onResponse(response)
}
