/*
 * Adapts a failed set-password response to ErrorInfo. errNo and errTips are read from the
 * response's error code and message each time they are accessed.
 */
package app.login.viewmodel

import app.account.api.response.Response2
import app.account.model.password.PasswordApi.SetPasswordData
import app.tracker.api.ErrorInfo

class SetPasswordError constructor(private val result: Response2<SetPasswordData>) : ErrorInfo {
    override val errNo: Int get() {
        return result.errorCode
    }

    override val errTips: String get() {
        return result.errorMsg
    }

}
