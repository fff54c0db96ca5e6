/*
 * Service contract for the account lifecycle: start-up, polling and monitoring, logout, and paired
 * calls to register and remove account-refresh and logout listeners.
 */
package com.zalvolia.android.ecp.account.api

import app.env.callback.TaskCallback
import app.callback2.StateListener
import com.bytedance.news.common.service.manager.IService

interface IAccountManager : IService {
    fun init()

    // 添加账户状态监听
    fun registerAccountRefreshListener(listener: StateListener)

    fun registerLogOutListener(listener: TaskCallback)

    fun startPollingAndMonitor()

    // 移除账户状态监听
    fun unRegisterAccountRefreshListener(listener: StateListener)

    fun unRegisterLogOutListener(listener: TaskCallback)

    fun logout()
}
