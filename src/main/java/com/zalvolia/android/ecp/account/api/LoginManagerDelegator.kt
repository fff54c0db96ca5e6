/*
 * Routes every ILoginManager call, with its arguments untouched, to one implementation fetched
 * through AppUtils.getServiceImpl when the object is first accessed. It keeps no login state of
 * its own: listener bookkeeping, code sending, one-key login and password handling all live in
 * that implementation, so null inputs and callbacks reach it as given.
 */
package com.zalvolia.android.ecp.account.api

import app.env.callback.ProgressListener
import app.account.api.mobile.MobileCheckResult
import app.account.api.mobile.LogListener
import app.account.callback.AccountLoginCallback
import app.account.callback.LoginCallbackBase
import app.account.callback.SendCodeCallbackBase
import app.account.callback.SetPasswordCallback
import app.support.utils.AppUtils

internal object LoginManagerDelegator : ILoginManager {
    private val delegate: ILoginManager = AppUtils.getServiceImpl(ILoginManager::class.java)
    /**
     * Named listener here but loginListener in the interface.
     */
    override fun registerLoginListener(listener: ProgressListener) {
        delegate.registerLoginListener(listener)
    }

    override fun notifyLoginSuccess(passportUserId: Long) {
        delegate.notifyLoginSuccess(passportUserId)
    }

    /**
     * The parameter is named sendCodeCallback here but callback in the interface, so Kotlin
     * callers using named arguments must match the name on the type they call through.
     */
    override fun sendCodeForLogin(phone: String?, sendCodeCallback: SendCodeCallbackBase?) {
        delegate.sendCodeForLogin(phone, sendCodeCallback)
    }

    /**
     * The same naming difference applies here: logListener in this object, callback in
     * ILoginManager.
     */
    override fun checkMobileRegister(phone: String?, logListener: LogListener<MobileCheckResult>?) {
        delegate.checkMobileRegister(phone, logListener)
    }

    override fun loginByAccountAndPassword(
        region: String?,
        account: String?,
        password: String?,
        loginCallback: AccountLoginCallback?
    ) {
        delegate.loginByAccountAndPassword(region, account, password, loginCallback)
    }

    override fun loginByPhoneAndAuthCode(
        region: String?,
        phone: String?,
        authCode: String?,
        loginCallback: LoginCallbackBase?
    ) {
        delegate.loginByPhoneAndAuthCode(region, phone, authCode, loginCallback)
    }

    override fun unRegisterLoginListener(loginListener: ProgressListener) {
        delegate.unRegisterLoginListener(loginListener)
    }

    override fun preGetOneKeyLoginNumber(callback: ((result: Boolean) -> Unit)?) {
        delegate.preGetOneKeyLoginNumber(callback)
    }

    override fun loginByPhoneAndOneKey(callback: ((Boolean, Int, String?) -> Unit)?) {
        delegate.loginByPhoneAndOneKey(callback)
    }

    override fun getMobileForOneKeyLogin(): String? {
        return delegate.getMobileForOneKeyLogin()
    }

    override fun setPassword(password: String?, callback: SetPasswordCallback?) {
        delegate.setPassword(password, callback)
    }
}
