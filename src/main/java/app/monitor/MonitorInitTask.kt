/*
 * Runnable that builds and starts the APM configuration on the main thread. It copies every
 * non-null entry of AppLog's cached header, then overwrites aid, app_version, update_version_code
 * and device_id. Next it sets the APM flags, the common-parameter source, an optional HTTP
 * implementation and the memory plugin. The required header fields are checked before ApmConfig is
 * built. The start is registered only on the first run, and ApmInitTask is submitted whenever
 * ApmHelper is enabled.
 */
package app.monitor

import android.os.Build
import android.text.TextUtils
import android.util.Log
import apm.ApmHelper
import apm.ApmInitTask
import apm.ApmSettings
import apm.config.ApmConfig
import apm.service.StartTask
import apm.tasks.ExecutorHolder
import apm.tasks.SettingsStore
import com.bytedance.apm.impl.DefaultTTNetImpl
import com.bytedance.apm.internal.ApmDelegate
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.memory.MemoryWidget
import com.bytedance.memory.model.MemoryWidgetConfig
import com.ss.android.common.applog.AppLog
import org.json.JSONException
import org.json.JSONObject
import platform.common.AidProvider
import platform.device.info.AppInfo
import slardar.DeviceInfoPlugin

object MonitorInitTask : Runnable {
    override fun run() {
        var builder: ApmConfig.Builder = ApmConfig.Builder()
        val logHeader: JSONObject? = AppLog.cachedHeader
        // 拷贝 AppLog 的协议头
        try {
            // Entries are copied into the builder's own header object. When either header is null,
            // nothing is copied and the explicit puts below still apply.
            val headerCopy: JSONObject? = builder.header
            if (headerCopy != null && logHeader != null) {
                val keys: Iterator<String>? = logHeader.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val key: String = keys.next()
                        if (!logHeader.isNull(key)) {
                            headerCopy.put(key, logHeader.opt(key))
                        }
                    }
                }
            }
        } catch (e: JSONException) {
        }

        // An appId of zero or less prompts the aid provider first, and appId is then read again.
        if (AppInfo.appId <= 0) {
            val aidProvider: AidProvider? = AppInfo.aidProvider
            if (aidProvider != null) {
                aidProvider.getAid()
            }
        }
        val aid: String = AppInfo.appId.toString()
        try {
            builder.header.put("aid", aid)
        } catch (e: JSONException) {
        }
        val versionName: String? = AppConfigDelegate.getVersionName()
        try {
            builder.header.put("app_version", versionName)
        } catch (e: JSONException) {
        }
        val updateVersionCode: String = AppConfigDelegate.getUpdateVersionCode().toString()
        try {
            builder.header.put("update_version_code", updateVersionCode)
        } catch (e: JSONException) {
        }

        builder.addPlugin(DeviceInfoPlugin())
        val deviceId: String? = AppLog.getDeviceId()
        try {
            builder.header.put("device_id", deviceId)
        } catch (e: JSONException) {
        }

        builder.enabled = true
        // The timeout is 2500 ms. Debug mode is only ever switched on here, never explicitly off.
        builder.timeoutMs = 2500L
        builder.crashEnabled = true
        if (MonitorHelper.debugLogEnabled) {
            builder.debugMode = true
        }
        builder.commonParams = CommonParamsProvider()


        // SUPPORTED_ABIS is ordered by preference, so index 0 is the primary ABI. On x86 or x86_64
        // outside admin mode, DefaultTTNetImpl becomes the HTTP implementation.
        val abi: String = Build.SUPPORTED_ABIS[0]
        Log.d("exkid", "abi=$abi")
        if (abi.equals("x86", true) || abi.equals("x86_64", true)) {
            if (!AppConfigDelegate.isAdminMode()) {
                val httpImpl = DefaultTTNetImpl()
                builder.httpImpl = httpImpl
            }
        }

        val config : MemoryWidgetConfig.Builder  = MemoryWidgetConfig.newBuilder()
        if (AppConfigDelegate.isDebug) {
            config.buildDebug(true)
        }
        config.dumpAndShrinkConfig(MemoryDumpConfig)
        builder.addPlugin(MemoryWidget(config.build(), null))
        builder.defaultsProvider = ApmDefaults

        val settings: ApmSettings = ApmSettings.Holder.instance
        // 校验协议头中的必填字段
        if (TextUtils.isEmpty(builder.header.optString("aid"))) {
            throw IllegalArgumentException("aid must not be empty")
        }
        d.y.a_2.j(builder.header.optString("app_version"), "app_version")
        d.y.a_2.j(builder.header.optString("update_version_code"), "update_version_code")
        d.y.a_2.j(builder.header.optString("device_id"), "device_id")
        val config2: ApmConfig = ApmConfig(builder, null)

        val apm: ApmDelegate = ApmDelegate.e_2.a
        // require throws IllegalArgumentException with this message when the check is false.
        require(apm.g_4) {
            "You must call Apm.getInstance().init() on Application.onCreate from version 5.x.x, pls call init() before start(). If you have any questions, pls lark jdoe.android"
        }
        // This branch runs only while apm.h is false and sets it true, so a later run skips the
        // store setup. Each non-empty queue has its task removed and rescheduled 30,000 ms out,
        // which avoids a duplicate pending run.
        if (!apm.h) {
            val store: SettingsStore = SettingsStore.Holder.instance
            store.enabled = true
            if (!store.firstQueue.isEmpty()) {
                store.removeTask(store.firstTask)
                store.scheduleTask(store.firstTask, 30000L)
            }
            if (!store.secondQueue.isEmpty()) {
                store.removeTask(store.secondTask)
                store.scheduleTask(store.secondTask, 30000L)
            }
            apm.h = true
            apm.c = config2
            store.registerListener(StartTask(apm))
        }

        // The executor submission is independent of the one-time branch, so it happens on every
        // run while ApmHelper.enabled is true.
        if (ApmHelper.enabled) {
            val executorHolder: ExecutorHolder = ExecutorHolder.getInstance()
            executorHolder.executor.submit(ApmInitTask(settings))
        }
    }
}
