/*
 * Forwards each IAccountManager call, unchanged, to an implementation looked up through
 * AppUtils.getServiceImpl, which gives this module one fixed entry point to the account manager.
 * It adds no state or checks, so listener registration, polling and logout behave exactly as that
 * implementation does.
 */
package com.zalvolia.android.ecp.account.api

import app.env.callback.TaskCallback
import app.callback2.StateListener
import app.support.utils.AppUtils

internal object AccountManagerDelegator : IAccountManager {
    /**
     * Looked up once, when the object is first used, and shared by every call below.
     */
    private val delegate = AppUtils.getServiceImpl(IAccountManager::class.java)

    override fun init() {
        delegate.init()
    }

    // 添加账户状态监听
    override fun registerAccountRefreshListener(listener: StateListener) {
        delegate.registerAccountRefreshListener(listener)
    }

    override fun registerLogOutListener(listener: TaskCallback) {
        delegate.registerLogOutListener(listener)
    }

    override fun startPollingAndMonitor() {
        delegate.startPollingAndMonitor()
    }

    // 移除账户状态监听
    override fun unRegisterAccountRefreshListener(listener: StateListener) {
        delegate.unRegisterAccountRefreshListener(listener)
    }

    override fun unRegisterLogOutListener(listener: TaskCallback) {
        delegate.unRegisterLogOutListener(listener)
    }

    override fun logout() {
        delegate.logout()
    }
}
