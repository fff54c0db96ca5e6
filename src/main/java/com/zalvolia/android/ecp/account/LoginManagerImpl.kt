/*
 * Serves as the app's single login entry point, passing phone-code, account-password, send-code,
 * set-password and mobile-check calls to a lazily created BdAccountApi, and one-key calls to the
 * OneKeyService from ServiceRegistry. It shares two pieces of state. The first is
 * mobileForOneKeyLogin, which preGetOneKeyLoginNumber fills through PreGetCallback and
 * loginByPhoneAndOneKey requires to be non-empty, so the pre-get must finish first. The second is
 * loginListenerList, guarded by its own lock, changed by register and unregister calls and
 * notified by notifyLoginSuccess, which a successful one-key login also calls. Each method first
 * asks PatchProxy.proxy and returns early when it reports isSupported.
 */
package com.zalvolia.android.ecp.account

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.account.api.ILoginManager
import com.ss.android.common.applog.AppLog
import app.account.api.AccountApi
import app.account.api.BdAccountApi
import app.account.api.BdAccountApiImpl
import app.account.api.mobile.LogListener
import app.account.api.mobile.MobileCheckResult
import app.account.callback.AccountLoginCallback
import app.account.callback.LoginCallbackBase
import app.account.callback.SendCodeCallbackBase
import app.account.callback.SetPasswordCallback
import app.account.onekey.OneKeyCallbackBase
import app.account.onekey.api.OneKeyService
import app.account.onekey.service.OneKeyListener
import app.account.onekey.service.ServiceRegistry
import app.env.callback.ProgressListener
import app.env.holder.SharedHolder
import app.thread.MainThreadExecutor

object LoginManagerImpl : ILoginManager {
    const val TAG = "LoginManagerImpl"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Built on first access through bdAccountApi; Kotlin's default lazy is synchronized, so one
     * instance is kept, unless the proxy supplies its own result, which is then cached instead.
     */
    private val lazyBdAccountApi: BdAccountApi by lazy {
        val proxy = PatchProxy.proxy(arrayOf(), null, null, false, 40)
        if (proxy.isSupported) {
            return@lazy proxy.result as BdAccountApi
        }
        AppConfigDelegate.getContext()
        BdAccountApiImpl()
    }

    /**
     * Null until PreGetCallback stores the number; it is stored even when the pre-get reports
     * failure.
     */
    private var mobileForOneKeyLogin: String? = null
    /**
     * Holds each listener at most once; every read and write locks on the list itself.
     */
    private val loginListenerList = ArrayList<ProgressListener>()

    private val bdAccountApi: BdAccountApi
        get() {
            // The proxy is consulted on every access, so a supported result overrides the cached
            // lazy instance each time.
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50)
            return if (proxy.isSupported) {
                proxy.result as BdAccountApi
            } else lazyBdAccountApi
        }

    @JvmStatic
    fun getInst(): LoginManagerImpl = this

    private fun logAndToast(str: String) {
        if (PatchProxy.proxy(arrayOf(str), this, changeQuickRedirect, false, 55).isSupported) {
            return
        }
        // The toast appears only in admin mode with a non-null context; the message is logged at
        // info level either way.
        if (AppConfigDelegate.isAdminMode()) {
            val context = AppConfigDelegate.getContext()
            if (context != null) {
                Toast.makeText(context.applicationContext, str, Toast.LENGTH_SHORT).show()
            }
        }
        LogDelegator.i(TAG, str)
    }

    override fun checkMobileRegister(
        mobile: String?,
        listener: LogListener<MobileCheckResult>?,
    ) {
        if (PatchProxy.proxy(arrayOf(mobile, listener), this, changeQuickRedirect, false, 52).isSupported) return

        bdAccountApi.checkMobileRegister(mobile, listener)
    }

    /**
     * Returns null before any pre-get result has arrived.
     */
    override fun getMobileForOneKeyLogin(): String? = mobileForOneKeyLogin

    override fun loginByAccountAndPassword(
        mobile: String?,
        code: String?,
        captcha: String?,
        listener: AccountLoginCallback?,
    ) {
        if (PatchProxy.proxy(arrayOf(mobile, code, captcha, listener), this, changeQuickRedirect, false, 47).isSupported) return

        LogDelegator.i(TAG, "loginByAccountAndPassword start, mobile is $mobile")
        bdAccountApi.loginByAccount(mobile, code, captcha, listener)
    }

    override fun loginByPhoneAndAuthCode(
        mobile: String?,
        authCode: String?,
        captcha: String?,
        listener: LoginCallbackBase?,
    ) {
        if (PatchProxy.proxy(arrayOf(mobile, authCode, captcha, listener), this, changeQuickRedirect, false, 56).isSupported) return

        LogDelegator.i(TAG, "loginByPhoneAndAuthCode start, mobile $mobile, captcha $captcha")
        bdAccountApi.loginByPhoneCode(mobile, authCode, captcha, listener)
    }

    override fun loginByPhoneAndOneKey(callback: ((Boolean, Int, String?) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 58).isSupported) {
            return
        }

        // TextUtils.isEmpty treats both null and "" as empty, so before a pre-get the callback
        // gets (false, 0, null) and OneKeyService is never called.
        if (TextUtils.isEmpty(mobileForOneKeyLogin)) {
            LogDelegator.i(TAG, "loginByPhoneAndOneKey, mobileForOneKeyLogin is empty")
            callback?.invoke(false, 0, null)
            return
        }

        // The OneKeyCallback forwards the outcome to the callback and, on success, also notifies
        // the login listeners.
        ServiceRegistry.get(OneKeyService::class.java)
            .login(OneKeyCallback(callback, AppConfigDelegate.getContext()))
    }

    override fun notifyLoginSuccess(passportUserId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(passportUserId), this, changeQuickRedirect, false, 51).isSupported) {
            return
        }

        // The id is passed as its decimal string, e.g. 12345L becomes "12345".
        AppLog.updateUserUniqueId(passportUserId.toString())
        // The lock covers posting and copying the list. Listeners are called later on the main thread, in
        // registration order, each with the user id.
        synchronized(loginListenerList, {
            MainThreadExecutor.post(Runnable {
                if (PatchProxy.proxy(arrayOf<Any?>(passportUserId), null, changeQuickRedirect, true, 49).isSupported) {
                    return@Runnable
                }

                // Listeners are iterated over a copy, so one that registers or unregisters during
                // onProgress does not change the loop in progress.
                for (listener in synchronized(loginListenerList) { ArrayList(loginListenerList) }) {
                    listener.onProgress(passportUserId)
                }
            })
        })
    }

    override fun preGetOneKeyLoginNumber(callback: ((Boolean) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 57).isSupported) {
            return
        }

        // The number found by the pre-get reaches mobileForOneKeyLogin through PreGetCallback
        // before the caller's callback runs.
        ServiceRegistry.get(OneKeyService::class.java).preGet(PreGetCallback(callback))
    }

    override fun registerLoginListener(listener: ProgressListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 45).isSupported) {
            return
        }
        synchronized(loginListenerList, {
            // The contains check keeps duplicates out, so a listener registered twice is notified
            // only once per login.
            if (!this.loginListenerList.contains(listener)) {
                this.loginListenerList.add(listener)
            }
        })
    }

    override fun sendCodeForLogin(
        mobile: String?,
        listener: SendCodeCallbackBase?,
    ) {
        if (PatchProxy.proxy(arrayOf(mobile, listener), this, changeQuickRedirect, false, 53).isSupported) return

        LogDelegator.i(TAG, "sendCodeForLogin start, mobile is $mobile")
        val accountApi: AccountApi = bdAccountApi
        val holder = SharedHolder
        // A supported proxy result replaces the whole default map below.
        val holderResult = PatchProxy.proxy(arrayOf(), holder, null, false, 113)
        val riskInfo: Map<String, String>
        if (holderResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            riskInfo = holderResult.result as Map<String, String>
        } else {
            val params = LinkedHashMap<String, String>()
            // The channel_id value depends on isUseBoe(); all values are stored as strings.
            params["channel_id"] = (if (AppConfigDelegate.isUseBoe()) 1017 else 1692).toString()
            params["is6Digits"] = "1"
            riskInfo = params
        }
        accountApi.sendCode(mobile, 24, 0, null,
            -1,
            0, null,
            null,
            riskInfo,
            listener)
    }

    override fun setPassword(
        mobile: String?,
        listener: SetPasswordCallback?,
    ) {
        if (PatchProxy.proxy(arrayOf(mobile, listener), this, changeQuickRedirect, false, 48).isSupported) {
            return
        }
        LogDelegator.i(TAG, "start setPassword")
        bdAccountApi.setPassword(mobile, null, listener)
    }

    override fun unRegisterLoginListener(listener: ProgressListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 54).isSupported) {
            return
        }

        synchronized(loginListenerList, {
            // Removing a listener that was never registered changes nothing.
            if (loginListenerList.contains(listener)) {
                loginListenerList.remove(listener)
            }
        })
    }

    /**
     * On success it notifies the login listeners before invoking callback(true, 0, null); on error
     * it passes the error code and message through with false.
     */
    internal class OneKeyCallback(private val callback: ((Boolean, Int, String?) -> Unit)?, context: Context?) :
        OneKeyCallbackBase(context) {
        override fun onSuccess(passportUserId: Long) {
            notifyLoginSuccess(passportUserId)
            this.callback?.invoke(true, 0, null)
        }

        override fun onError(error: Int, msg: String?) {
            this.callback?.invoke(false, error, msg)
        }
    }

    /**
     * Stores the returned mobile whatever the outcome, logs it (with a toast in admin mode), then
     * passes only the success flag to the callback.
     */
    internal class PreGetCallback(private val callback: ((Boolean) -> Unit)?) : OneKeyListener {
        override fun onResult(success: Boolean, mobile: String?) {
            mobileForOneKeyLogin = mobile
            logAndToast("PreGetCallback, mobile is $mobile, mobileHavePermission is $success")
            callback?.invoke(success)
        }
    }
}
