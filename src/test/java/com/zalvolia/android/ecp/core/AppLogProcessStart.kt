package com.zalvolia.android.ecp.core

import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import com.bytedance.edu.activitystack.impl.ActivityStackImpl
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
 * network set-up adds its own interceptor to it, and every call went through all of them. So are
 * the registration's listeners (each start's log thread, which has no way to end). So is
 * the main thread's animation clock, which keeps the latest time it told: the clock starts anew
 * each test, and an animation ran frame by frame until it caught up with an earlier test's time.
 * So are the file provider's roots, kept by authority: each start has folders of its own, and a
 * file in them got no uri from the roots of the first start that asked. So is the activity stack's
 * count of started activities, with its foreground mark: a process starts in the background, and
 * activities of earlier tests that were never stopped kept the app in the foreground for good.
 */
class AppLogProcessStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // interrupted until it ends: an interrupt can be lost in the work it is doing
        DeviceRegisterManager.instance?.worker?.apply { while (isAlive) { interrupt(); join(100) } }
        Thread.getAllStackTraces().keys.filterIsInstance<LogReaper>().forEach { it.apply { while (isAlive) { interrupt(); join(100) } } }
        RetrofitTransportClient.interceptors = null
        (AnimationUtils::class.java.getDeclaredField("sAnimationState").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        for ((field, value) in arrayOf("isForeground" to false, "sStartedCount" to 0)) {
            ActivityStackImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        }
        AppLog.initCalled = false
        AppLog.instance = null
        DeviceRegisterManager.instance = null
        // each start's log thread listens for the device's ids and never ends: without this, every
        // earlier start's log handled each later device registration (an id update, a config fetch)
        (DeviceRegisterManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        DeviceRegisterManager.initialized = false
        for (ids in arrayOf("deviceId", "installId")) {
            DeviceRegisterManager::class.java.getDeclaredField(ids).apply { isAccessible = true }.set(null, null)
        }
    }
}
