/*
 * Starts monitoring once device registration is ready. RegistrationListener calls initSlardar
 * after both the device id and the install id are non-empty. initSlardar runs only once: it
 * registers the ALog file collector, starts the Npth ALog collector now or ten seconds later, and
 * posts MonitorInitTask to the main thread. In test mode it also points HostConfig at the test log
 * endpoint, and then it signals initCallback.
 */
package app.monitor

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.log2.DeviceIdListener
import app.mainthread.MainThread
import com.bytedance.crash.Npth
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.monitor.IMemoryReachTop
import com.ss.android.common.applog.AppLog
import crash.collector.NpthLogCollectorProvider
import network.NetworkSetupHelper
import network.task.BackgroundExecutor
import app.logging.LogManager
import platform.common.net.HostConfig
import platform.device.DeviceRegistry
import slardar.SlardarCore
import slardar.collect.LogCollector

object MonitorHelper {

    /**
     * The claim is taken under the class lock before any setup runs. A second or concurrent call
     * returns at once, even if the first call fails partway.
     */
    fun initSlardar(helper: MonitorHelper) {
        var claimed = true
        synchronized(MonitorHelper::class.java) {
            if (!initialized) {
                initialized = true
            } else {
                claimed = false
            }
        }
        if (!claimed) return

        LogDelegator.d("MonitorHelper", "initSlardar start in thread " + Thread.currentThread().name)
        deviceIdListener?.onDeviceId(AppLog.getDeviceId())

        val fileCollector: LogCollector = ALogFileCollector()
        // If SlardarCore is not initialized yet, the collector is parked in pendingCollector
        // instead of being added.
        if (SlardarCore.initialized) {
            SlardarCore.instance().addLogCollector(fileCollector)
        } else {
            SlardarCore.pendingCollector = fileCollector
        }

        if (LogManager.initialized) {
            helper.initALogCollector()
        } else {
            // LogManager is not ready yet, so DelayedALogInit is posted to the main looper after
            // 10 * 10 = 10,000 ms.
            Handler(Looper.getMainLooper())
                .postDelayed(DelayedALogInit, 1000 * 10.toLong())
        }
        MainThread.post(MonitorInitTask)
        if (testEnv) {
            val config: HostConfig = HostConfig.getInstance()
            config.baseUrl = "https://log.example" + "/service/2/app_log_test/"
            val context: Context? = AppConfigDelegate.getContext()
            // The lock on config keeps the context assignment, and the one-time executor start
            // guarded by config.started, from running twice. The context is set only if none
            // exists, and the executor is created only when HostConfig.networkSetup is present.
            synchronized(config) {
                if (context != null && config.context == null) {
                    config.context = context.applicationContext
                }
                if (!config.started) {
                    config.started = true
                    if (config.started && HostConfig.networkSetup != null) {
                        val executor = BackgroundExecutor(HostConfig.networkSetup, true)
                        config.executor = executor
                        executor.start()
                    } else {
                        config.executor = null
                    }
                }
            }
        }

        initCallback?.onSlardarReady()
        LogDelegator.d("MonitorHelper", "initSlardar end")
    }

    /**
     * Does nothing unless both LogManager and Npth report initialized. Callers therefore retry
     * later, as initSlardar does through the delayed task.
     */
    fun initALogCollector() {
        if (LogManager.initialized && Npth.isInit()) {
            LogDelegator.d("MonitorHelper", "ALogCollector initALogCollectorImpl enableALogCollector")
            Npth.enableALogCollector(
                LogManager.config.logDir,
                LogCollectorHolder,
                NpthLogCollectorProvider()
            )
        }
    }

    /**
     * 是否使用日志测试环境
     */
    var testEnv = false

    /**
     * 是否开启 APM 调试模式
     */
    var debugLogEnabled = false

    var monitorConfig: NetworkSetupHelper? = null

    var application: Application? = AppConfigDelegate.getApplication()

    private var initialized = false

    var initCallback: InitCallback? = null

    /**
     * One shared listener instance, so registering it anywhere leads back to the same initSlardar
     * guard.
     */
    val registrationListener: DeviceRegistry.Listener = RegistrationListener()

    var logReady: Boolean = false

    var memoryListener: IMemoryReachTop? = null

    var deviceIdListener: DeviceIdListener? = null

    /**
     * Whether the next APM start is a cold start: SlardarInitTask reads it and clears it.
     */
    var coldStart = true

    interface InitCallback {
        fun onSlardarReady()
    }

    class RegistrationListener : DeviceRegistry.Listener {
        /**
         * The did and iid arguments are only logged; readiness is checked against AppLog's current
         * ids instead.
         */
        override fun onRegistrationChanged(did: String?, iid: String?) {
            LogDelegator.d(
                "MonitorHelper",
                "onDeviceRegistrationInfoChanged did = $did, iid = $iid"
            )
            val deviceId: String? = AppLog.getDeviceId()
            val installId: String? = AppLog.getInstallId()
            if (!deviceId.isNullOrEmpty() && !installId.isNullOrEmpty()) {
                initSlardar(MonitorHelper)
            }
        }

        override fun onRemoteConfigUpdate(succeed: Boolean, fromHttpQuery: Boolean) {
            LogDelegator.d(
                "MonitorHelper",
                "onRemoteConfigUpdate success = $succeed,noPreviousDid = $fromHttpQuery"
            )
        }

        /**
         * When the local load succeeds with a device id but no install id, a registry refresh is
         * requested and initSlardar is not called here. A failed load or an empty device id does
         * nothing.
         */
        override fun onDidLoadLocally(succeed: Boolean) {
            val deviceId: String? = AppLog.getDeviceId()
            val installId: String? = AppLog.getInstallId()
            LogDelegator.d(
                "MonitorHelper",
                "onDidLoadLocally success = " + succeed + " and did = " +
                        deviceId + ", iid = " + installId
            )
            if (succeed) {
                if (deviceId.isNullOrEmpty()) {
                    return
                }
                if (!installId.isNullOrEmpty()) {
                    initSlardar(MonitorHelper)
                } else {
                    DeviceRegistry.refresh()
                }
            }
        }
    }
}
