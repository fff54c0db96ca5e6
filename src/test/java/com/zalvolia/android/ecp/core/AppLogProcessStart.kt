package com.zalvolia.android.ecp.core

import com.ss.android.common.applog.AppLog
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import rpc.transport.retrofit.RetrofitTransportClient
import sdk.stats.core.applog.engine.LogReaper
import sdk.stats.core.device.DeviceRegisterManager

/**
 * Each test starts the app as a new process would, but the tests share one JVM: the log and its
 * init mark, and the device registration with the ids it holds, which live as long as the
 * process, are cleared before each start, so the start's SlardarInitTask inits a log of its own
 * and the device registers anew, whatever test ran before. The registration's worker of the last
 * start is ended first: else its retry registers that start's device while the next test runs;
 * so are the log's senders of earlier starts, which else each read their log database every second
 * for the rest of the run. The RPC transport's interceptor list is dropped too: each start's
 * network set-up adds its own interceptor to it, and every call went through all of them.
 */
class AppLogProcessStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // interrupted until it ends: an interrupt can be lost in the work it is doing
        DeviceRegisterManager.instance?.worker?.apply { while (isAlive) { interrupt(); join(100) } }
        Thread.getAllStackTraces().keys.filterIsInstance<LogReaper>().forEach { it.apply { while (isAlive) { interrupt(); join(100) } } }
        RetrofitTransportClient.interceptors = null
        AppLog.initCalled = false
        AppLog.instance = null
        DeviceRegisterManager.instance = null
        DeviceRegisterManager.initialized = false
        for (ids in arrayOf("deviceId", "installId")) {
            DeviceRegisterManager::class.java.getDeclaredField(ids).apply { isAccessible = true }.set(null, null)
        }
    }
}
