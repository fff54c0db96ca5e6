/*
 * Sets up the account SDK and turns its events into app-level notifications. init() installs an
 * AccountSdkConfig, registers services, requires truing, account-sec and monitor implementations
 * (throwing RuntimeException when one is missing or fails to init), and builds the token and
 * share-cookie configuration. startPollingAndMonitor() registers an event callback with bdAccount
 * that maps refresh and logout events to notifications, while logout() sends a logout request
 * through bdAccountApi and reports its outcome the same way. Logout and refresh listeners live in
 * two lists, each locked on itself; a successful logout also clears all WebView cookies.
 */
package com.zalvolia.android.ecp.account

import android.webkit.CookieManager
import app.ecp.base.common.account.AccountSdkConfig
import app.env.ApiEnvHolder
import app.env.HostUrlProvider
import app.env.holder.NoOpListener
import app.env.holder.SharedHolder
import app.env.callback.TaskCallback
import app.callback2.StateListener
import app.thread.MainThreadExecutor
import com.bytedance.common.utility.Logger
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ttnet.utils.RetrofitUtils
import com.zalvolia.android.ecp.account.api.IAccountManager
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.ecp.network.api.HostApiDelegator
import com.ss.android.common.applog.AppLog
import g.e.j0.a.i.a_2
import g.e.j0.a.i.c_2
import g.e.j0.a.i.d_2
import g.e.j0.a.i.e_2
import g.e.j0.a.l.f_2
import g.e.j0.a.l.g_2
import g.x.b.h.h_2
import g.x.b.h.k_2
import g.x.b.s.j_2
import java.util.ArrayList

class AccountManagerImpl : IAccountManager {

    private val bdAccount: d_2 by lazy {
        f_2.m(AppConfigDelegate.getContext())
    }
    private val bdAccountApi: e_2 by lazy {
        AppConfigDelegate.getContext()
        a_2()
    }

    /**
     * Each list is the lock for its own reads and writes; the register methods keep insertion
     * order and skip listeners already present by equality.
     */
    private val refreshListenerList = ArrayList<StateListener>()
    private val logoutListenerList = ArrayList<TaskCallback>()

    companion object {
        const val TAG = "AccountManagerImpl"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 账号数据变化监听器
     */
    private var accountListener: c_2? = null

    override fun init() {
        // Two proxy checks can end init early: this one for the manager itself, and the next one
        // against SharedHolder with index 114.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20).isSupported) return
        val helper = SharedHolder
        if (PatchProxy.proxy(arrayOf(), helper, null, false, 114).isSupported) return
        LogDelegator.d("AccountManagerHelper", "account sdk init")
        val config = AccountSdkConfig()
        k_2.b = config
        val context = k_2.b().g()
        // The test is repeated under the class lock, so a thread that waited on the lock does not
        // build a second g_2 once the first thread has set g_2.c.
        if (g_2.c == null) {
            synchronized(g_2::class.java) {
                if (g_2.c == null) {
                    g_2.c = g_2(context)
                }
            }
        }
        val accountService = g_2.c
        if (accountService != null) {
            g.e.j0.a.q.s.b.a.put(g.e.j0.a.q.r.a_2::class.java, accountService)
        }
        // The default g.x.b.h.f_2 is registered only when k_2.b.a() is non-null and no
        // implementation is already registered, so an existing registration is kept.
        if (k_2.b.a() != null && g.e.j0.a.q.s.b.a(g.e.j0.a.q.r.b::class.java) == null) {
            g.e.j0.a.q.s.b.a.put(g.e.j0.a.q.r.b::class.java, g.x.b.h.f_2())
        }
        val truing = k_2.b.e() ?: throw RuntimeException("please provide IBdTruing implementation")
        g.x.b.h.d_2.a().a = truing
        // When truing.isAvailable() returns true, the component's init is skipped and only a warning is
        // logged.
        if (!truing.isAvailable()) {
            // This reads back the truing just stored; a null value or init returning false stops
            // init with an exception.
            val registeredTruing = g.x.b.h.d_2.a().a
            if (registeredTruing == null || !registeredTruing.init(k_2.b().g())) {
                throw RuntimeException("please implement IBdTruing interface correctly")
            }
        } else {
            Logger.w("TTAccountInit", "force disable IBdTruing is not recommend")
        }
        // Same pattern as truing, but with no skip path: account-sec must be provided and its init
        // must return true.
        val accountSec = k_2.b.h() ?: throw RuntimeException("please provide IAccountSec implementation")
        g.x.b.h.e_2.a().a = accountSec
        if (!g.x.b.h.e_2.a().a.init(k_2.b().g())) {
            throw RuntimeException("please implement IAccountSec interface correctly")
        }
        // This check runs only after truing and account-sec have been initialized, so a missing
        // monitor fails init after those side effects.
        if (k_2.b.a() == null) {
            throw RuntimeException("IMonitor == null")
        }
        // Reflective call; any exception, such as the class being absent, is only printed and init
        // continues.
        try {
            Class.forName("com.ss.android.account.token.TTTokenUtils").getMethod("addTokenInterceptor").invoke(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        k_2.a()
        g.x.b.u.a.b.b(g.x.b.u.a.c.a_2::class.java, g.x.b.h.b.B())
        if (j_2.a(k_2.b.g())) {
            // 60000 ms means message 2001 is sent to the k_2.a handler one minute after init, and
            // only when j_2.a(...) is true.
            k_2.a.sendEmptyMessageDelayed(2001, 60000L)
        }
        g.x.b.s.e_2.e = h_2(config)
        g.x.b.s.e_2.g_4 = g.x.b.h.i_2(config)
        g.x.b.s.e_2.d = k_2.b.b()
        g.x.b.s.e_2.h = g.x.b.h.j_2()
        val tokenConfig = g.x.b.e_2()
        // The same tokenConfig object is wrapped into e_2.f and stored in k_2.c, so both refer to
        // a 60000 ms (one minute) value.
        tokenConfig.a = 60000L
        g.x.b.s.e_2.f = g.x.b.d_2(tokenConfig, NoOpListener.INSTANCE)
        k_2.c = tokenConfig
        RetrofitUtils.a(g.x.b.h.o.a_2())
        // 共享 cookie 的域名配置
        val cookieConfig = g.x.b.s.c_2()
        // 600000 ms is ten minutes.
        cookieConfig.d = 600000L
        val shareCookieHosts = HostApiDelegator.getShareCookieHosts()
        // With a null or empty host list the config keeps its defaults: c is not set, no hosts are
        // added and a() is not called.
        if (shareCookieHosts != null && shareCookieHosts.size > 0) {
            cookieConfig.c = true
            cookieConfig.b.addAll(shareCookieHosts)
            cookieConfig.a()
        }
        val application = AppConfigDelegate.getApplication()
        // e_2.a is set to true below, so the token manager and the pending-host merge run only on
        // the first init.
        if (!g.x.b.s.e_2.a) {
            if (g.x.b.s.e_2.e == null) {
                throw IllegalStateException("did not call TokenManager.setTokenService()!")
            }
            val tokenManager = g.x.b.s.g_2(application, cookieConfig)
            g.x.b.s.g_2.r = tokenManager
            tokenManager.j = true
            if (!tokenManager.j && g.x.b.s.g_2.t) {
                tokenManager.a()
            }
            g.x.b.s.e_2.a = true
            // 初始化前登记的域名并入当前配置
            if (g.x.b.s.e_2.b.size != 0) {
                val registered = g.x.b.s.g_2.r
                val pendingHosts = g.x.b.s.e_2.b
                val registeredConfig = registered.e
                // Hosts collected before init are merged into the token manager's own config;
                // e_2.b is then cleared and set to null, so the merge cannot repeat.
                if (registeredConfig != null && pendingHosts != null && pendingHosts.size > 0) {
                    registeredConfig.c = true
                    registeredConfig.b.addAll(pendingHosts)
                    registeredConfig.a()
                }
                g.x.b.s.e_2.b.clear()
                g.x.b.s.e_2.b = null
            }
        }
    }

    override fun startPollingAndMonitor() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21).isSupported) return
        // The listener is kept in accountListener and handed to bdAccount.a at the end of this
        // method.
        accountListener = object : c_2() {
            override fun q(accountEvent: g.e.j0.a.i.b?) {
                if (PatchProxy.proxy(arrayOf(accountEvent), this, null, false, 16).isSupported) return
                accountEvent ?: return
                LogDelegator.d(TAG, "onReceiveAccountEvent type ${accountEvent.a} logoutScene ${accountEvent.c}")
                // 被动登出: 事件类型为 2 或登出场景为 1~3
                if (accountEvent.a == 2 || accountEvent.c == 1 || accountEvent.c == 2 || accountEvent.c == 3) {
                    notifyAccountLogout(false, true)
                    return
                }
                // Type 0 is a refresh and type 1 a manual successful logout; any other type is
                // ignored.
                when (accountEvent.a) {
                    0 -> {
                        notifyAccountRefresh(accountEvent.b)
                        // Listeners are already told about the refresh, so this proxy check only
                        // skips the cookie copy below.
                        if (PatchProxy.proxy(arrayOf(), ApiEnvHolder, null, false, 39).isSupported) return
                        // 将 sessionid 同步到各业务域名
                        try {
                            val cookieManager = CookieManager.getInstance()
                            cookieManager.setAcceptCookie(true)
                            // getCookie can return null when the base URL has no cookies; split
                            // then throws, and the catch below logs it. For "a=1; sessionid=x;
                            // b=2", only "sessionid=x" is copied to every host URL.
                            val cookies = cookieManager.getCookie(AppNetConstDel.getBaseUrl()).split("; ")
                            val hostUrls: ArrayList<String> = HostUrlProvider.getHostUrls()
                            cookies.forEachIndexed { index, cookie ->
                                if (cookie.startsWith("sessionid=")) {
                                    for (url in hostUrls) {
                                        cookieManager.setCookie(url, cookie)
                                    }
                                    LogDelegator.d("GglCookieManager", "setCookie $index")
                                }
                            }
                            // flush asks CookieManager to write the copied cookies to persistent
                            // storage.
                            cookieManager.flush()
                        } catch (e: Throwable) {
                            LogDelegator.e("GglCookieManager", "refreshEcpCookie $e")
                        }
                    }
                    1 -> notifyAccountLogout(true, true)
                    else -> {}
                }
            }

        }
        bdAccount.a(accountListener)
    }

    /**
     * 当前是手动退出
     */
    override fun logout() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 32).isSupported) return
        // On failure, listeners get a manual, unsuccessful logout and cookies are kept. On
        // success, cookies are cleared and AppLog.updateUserUniqueId("0") is called.
        val apiCallback = object : g.e.j0.a.d_2<g.e.j0.a.i.h.d_2>() {
            override fun e(record: g.e.j0.a.i.h.d_2?, errorCode: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(record, errorCode), this, null, false, 15).isSupported) return
                LogDelegator.d(TAG, " logout fail error $errorCode")
                notifyAccountLogout(true, false)
            }

            override fun f(record: g.e.j0.a.i.h.d_2?) {
                if (PatchProxy.proxy(arrayOf(record), this, null, false, 14).isSupported) return
                LogDelegator.d(TAG, " logout success")
                notifyAccountLogout(true, true)
                AppLog.updateUserUniqueId("0")
            }
        }
        LogDelegator.d(TAG, "start invoke logout")
        // The request is named "user_logout" and sends null parameters; its result comes back
        // through f on success or e with an error code.
        bdAccountApi.e("user_logout", null, apiCallback)
    }

    override fun registerLogOutListener(listener: TaskCallback) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 19).isSupported) return
        synchronized(logoutListenerList) {
            // A listener equal to one already in the list is not added a second time, so it is
            // notified once per event.
            if (!logoutListenerList.contains(listener)) {
                logoutListenerList.add(listener)
            }
        }
    }

    override fun unRegisterLogOutListener(listener: TaskCallback) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 22).isSupported) return
        synchronized(logoutListenerList) {
            // Removing a listener that is absent does nothing.
            if (logoutListenerList.contains(listener)) {
                logoutListenerList.remove(listener)
            }
        }
    }

    override fun unRegisterAccountRefreshListener(listener: StateListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 28).isSupported) return
        synchronized(refreshListenerList) {
            if (refreshListenerList.contains(listener)) {
                refreshListenerList.remove(listener)
            }
        }
    }

    override fun registerAccountRefreshListener(listener: StateListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 18).isSupported) return
        synchronized(refreshListenerList) {
            if (!refreshListenerList.contains(listener)) {
                refreshListenerList.add(listener)
            }
        }
    }

    private fun notifyAccountLogout(isManual: Boolean, isSuccess: Boolean) {
        // The two booleans are passed to the proxy as bytes, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>((if (isManual) 1 else 0).toByte(), (if (isSuccess) 1 else 0).toByte()), this, changeQuickRedirect, false, 17).isSupported) return
        // Cookies are cleared before listeners are told, and only on success, so a failed manual
        // logout keeps the session cookies.
        if (isSuccess) {
            removeAllCookie()
        }

        LogDelegator.d(TAG, "notifyAccountLogout isManual=$isManual isSuccess=$isSuccess, mLogoutListenerList=${logoutListenerList.size}")

        synchronized(logoutListenerList) {
            // Listeners get a copy taken under the lock, then the loop is handed to
            // MainThreadExecutor.postOrRun. Registrations or removals after this point do not
            // change who hears this event.
            val listeners = ArrayList(logoutListenerList)
            MainThreadExecutor.postOrRun {
                for (logOutListener in listeners) {
                    if (isSuccess) {
                        logOutListener.success()
                    } else {
                        logOutListener.onFailure()
                    }
                }
            }
        }
    }

    private fun notifyAccountRefresh(success: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (success) 1 else 0).toByte()), this, changeQuickRedirect, false, 25).isSupported) return
        LogDelegator.d(TAG, "notifyAccountRefresh success $success")
        synchronized(refreshListenerList) {
            // Unlike logout, refresh listeners are called directly on the caller's thread while
            // the lock is held, and the second argument is always 0.
            for (listener in refreshListenerList) {
                listener.onStateChanged(success, 0)
            }
        }
    }

    private fun removeAllCookie() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27).isSupported) return
        LogDelegator.d(TAG, "start removeAllCookies")
        try {
            val cookieManager = CookieManager.getInstance()
            // Removal is asynchronous; the callback only logs whether any cookies were removed.
            cookieManager.removeAllCookies { removed ->
                LogDelegator.d(TAG, " removeAllCookies result $removed")
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so notifyAccountLogout still goes on to
            // inform listeners.
            e.printStackTrace()
        }
    }
}
