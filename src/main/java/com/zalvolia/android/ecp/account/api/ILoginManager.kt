/*
 * Service contract for signing in by phone plus a sent code, by account plus password, or by
 * one-key login, with password setup, registration checks and login progress listeners alongside.
 * The sign-in, code, password and check calls take nullable inputs and callbacks, so
 * implementations must handle null; only the listener methods require non-null arguments.
 */
package com.zalvolia.android.ecp.account.api

import app.env.callback.ProgressListener
import app.account.api.mobile.MobileCheckResult
import app.account.api.mobile.LogListener
import app.account.callback.AccountLoginCallback
import app.account.callback.LoginCallbackBase
import app.account.callback.SendCodeCallbackBase
import app.account.callback.SetPasswordCallback
import com.bytedance.news.common.service.manager.IService

interface ILoginManager : IService {
    fun sendCodeForLogin(phone: String?, callback: SendCodeCallbackBase?)

    fun loginByPhoneAndAuthCode(
        region: String?,
        phone: String?,
        authCode: String?,
        loginCallback: LoginCallbackBase?
    )

    /**
     * The optional callback receives a Boolean named event, an Int code and a nullable message.
     */
    fun loginByPhoneAndOneKey(callback: ((event: Boolean, code: Int, message: String?) -> Unit)?)

    fun preGetOneKeyLoginNumber(callback: ((result: Boolean) -> Unit)?)

    fun unRegisterLoginListener(loginListener: ProgressListener)
    fun getMobileForOneKeyLogin(): String?

    fun notifyLoginSuccess(passportUserId: Long)

    fun setPassword(password: String?, callback: SetPasswordCallback?)

    fun checkMobileRegister(phone: String?, callback: LogListener<MobileCheckResult>?)

    fun registerLoginListener(loginListener: ProgressListener)

    fun loginByAccountAndPassword(
        region: String?,
        account: String?,
        password: String?,
        loginCallback: AccountLoginCallback?
    )
}
