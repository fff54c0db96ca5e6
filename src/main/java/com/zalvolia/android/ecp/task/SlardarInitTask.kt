/*
 * Configures AppLog, ApmDelegate and Npth at startup, and finishes device-dependent setup once a
 * device id arrives. run() fills MonitorHelper's static fields and checks the network client,
 * channel, package name and version before setting up AppLog and marking AppLog.initCalled. It
 * then configures ApmDelegate, reads the telephony device id into DeviceIdHolder and calls
 * Npth.init. initCompleteListener, stored in MonitorHelper.deviceIdListener, does the follow-up
 * work in onDeviceId: a settings refresh, Frankie setup and patch loading, privacy monitoring,
 * security SDK setup, a user info pull, and WsChannel and push start. Every method first consults
 * PatchProxy and returns early when the result reports isSupported.
 */
package com.zalvolia.android.ecp.task

import android.app.Activity
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import com.bytedance.apm.internal.ApmDelegate
import com.bytedance.common.utility.StringUtils
import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.frankie.Frankie
import com.bytedance.frankie.IFrankieConfig
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.privacy.toolkit.api.PrivacyControl
import com.bytedance.privacy.toolkit.utils.ApiUtil
import com.bytedance.privacy.toolkit.utils.RomUtil
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.push.api.PushDelegator
import com.zalvolia.android.ecp.userinfo.PullScene
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator
import com.dallaren.android.eb.store.api.ILocalStoreApi
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.ApplogServiceImpl

import app.hotfix.config.CrashCallback
import app.hotfix.config.HotfixConfig
import app.info.network.NetworkSetupCallback
import app.init.tasks.model.TaskRunnable
import app.config.params.AppConfigCommonParams
import app.config.params.DeviceIdHolder
import app.log.params.AppLogCommonParams
import app.log2.DeviceIdListener
import app.monitor.ApmConfigCallback
import app.monitor.AppLogExtraConfig
import app.monitor.MonitorHelper
import app.security.SecurityHelper
import app.security.config.SecSDKConfig
import g.e.c.t
import g.e.j.g.g_2
import app.webview.startup.j_2
import g.x.b.j.e.s
import g.x.b.j.e.u
import g.x.b.j.e.v
import g.x.b.j.e.x.f_2
import g.x.b.k.j.r

import device.identity.c0
import device.identity.l1

import org.json.JSONObject

class SlardarInitTask : TaskRunnable() {

    /**
     * Per-instance flag, unlike the static SecSDKConfig.initialized used for the security SDK.
     */
    var monitorInitialized = false

    /**
     * Passed to MonitorHelper.deviceIdListener in run(). Apart from the PatchProxy guards,
     * onDeviceId repeats the settings, Frankie, security-id and push steps on each call; only the
     * monitor and security-SDK setup are guarded against repeats.
     */
    val initCompleteListener = object : DeviceIdListener {
        override fun onDeviceId(deviceId: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(deviceId), this, null, false, 14387).isSupported) return

            LogDelegator.d("SlardarInitTask", "onInitComplete deviceId=$deviceId")

            SettingsManager.updateSettings(true)

            val application = AppConfigDelegate.getApplication()
            val debug = t.i()
            // debugFlag is the byte form of debug, 1 when t.i() is true and 0 otherwise, and only
            // the PatchProxy calls receive it.
            val debugFlag = (if (debug) 1 else 0).toByte()
            // When this HotfixConfig proxy reports isSupported, the Frankie init and both Npth
            // crash callbacks are skipped together.
            if (!PatchProxy.proxy(arrayOf<Any>(application, debugFlag), HotfixConfig, null, false, 8287).isSupported) {
                LogDelegator.d("HotfixConfig", "now init frankie")
                val configResult = PatchProxy.proxy(arrayOf<Any>(application, debugFlag), HotfixConfig, null, false, 8290)
                // A proxied IFrankieConfig wins; otherwise HotfixConfig is built from the debug
                // flag and the application.
                Frankie.getInstance().init(
                    if (configResult.isSupported) configResult.result as IFrankieConfig
                    else HotfixConfig(debug, application)
                )
                Npth.registerCrashCallback(CrashCallback, CrashType.JAVA)
                Npth.registerCrashCallback(CrashCallback, CrashType.LAUNCH)
            }
            // Patch loading has its own guard, so loadRemotePatch can run even when the Frankie
            // init above was skipped.
            if (!PatchProxy.proxy(arrayOf<Any>(), HotfixConfig, null, false, 8288).isSupported) {
                LogDelegator.d("HotfixConfig", "now start to loadPatch")
                Frankie.getInstance().loadRemotePatch()
            }

            // Uses the callback's deviceId, while the security steps below read their ids from
            // AppLog instead.
            tryInitMonitor(deviceId)

            // The SecSDKConfig comes from PatchProxy when that is supported. Otherwise the shared
            // SecSDKConfig.instance is created lazily, with double-checked locking on the class.
            val instanceResult = PatchProxy.proxy(arrayOf<Any>(), null, null, true, 110)
            val secSdkConfig = if (instanceResult.isSupported) {
                instanceResult.result as SecSDKConfig
            } else {
                if (SecSDKConfig.instance == null) {
                    synchronized(SecSDKConfig::class.java) {
                        if (SecSDKConfig.instance == null) {
                            SecSDKConfig.instance = SecSDKConfig()
                        }
                    }
                }
                SecSDKConfig.instance!!
            }
            // The security SDK is set up once, as soon as both device id and install id are known
            if (!PatchProxy.proxy(arrayOf<Any>(), secSdkConfig, null, false, 111).isSupported && !SecSDKConfig.initialized) {
                // An empty AppLog device or install id leaves SecSDKConfig.initialized false, so
                // this setup is tried again on the next callback.
                val serverDeviceId = AppLog.getDeviceId()
                val installId = AppLog.getInstallId()
                LogDelegator.d("SecSDKConfig", "tryInit deviceId: $serverDeviceId installId: $installId")
                if (!TextUtils.isEmpty(serverDeviceId) && !TextUtils.isEmpty(installId)) {
                    val context = AppConfigDelegate.getContext()
                    if (!PatchProxy.proxy(arrayOf<Any>(context), SecurityHelper, null, false, 62).isSupported) {
                        AppLog.getDeviceId()
                        val aid = AppConfigDelegate.getAid().toString()
                        // Which of the two license strings is used depends on
                        // EnvManagerDelegator.getAdminUseBoe().
                        val license = if (EnvManagerDelegator.getAdminUseBoe())
                            "mQok6V7i5MpUSgE1kl4u8gGwmxnJMsoNYoCI9azpIwuHKrCxmJOnXfAKPf0wwdT06o+zh8LJ6BH5CsY8Qt5ALT7k7M+845z2vRMMhvksCnYS91jkOSaj5l0d4xCo64TkdasLf64t8Ri9nPt5Q4gdy7RjNFFM2KgZBykZ8jrXokjIUVDVfk6pdrYefbF6LW7dsVC1iVeAxdlajLDz59ios0FHnPfbLO1AaQ02MtbIhZ07Dt47Iv06XYf27Yh4qfH8zxljjjpnfMO4OxTiwZiZuYxcvpJXyQXCDAreUB34SApuoy0WYKLXsz62CUWpppmt9+DChg=="
                        else
                            "+lXIn19G70ndz2QJ2P+uqq/ncE2rP2P3SoqCmUcBM9F6e91363yOFenmnLE+QmTwfiG3nKN3hsIpKHX7HHRkyhYUoT7S00lP2X1yESPS7FRMEXDVUyLaaWInaeG/P/Bzp0oeUN4lawVC0/1ezEzIFy+2rasgh5SKqntK02KtGIUtszPEfWWw7shbl7D7mv20SqXAi6bQ50eNTFmnxShKgGpE4XZF4bvxSqs0THkcm5g3boETmLLKuUIefYuj7xfahHsL3WF8mA79vhh/aj/S6HzORORHjcf9ngtq9LPdQiwehUhHLgF6jcJuv/uUpvS2RCoAzA=="
                        val builder: c0 = g.e.y.a.a.a_2.a_3(aid, license)
                        builder.j = 0
                        builder.b = AppConfigDelegate.getChannel()
                        builder.f = AppLog.b0
                        builder.n.put("kS1", "1")
                        val currentInstallId = AppLog.getInstallId()
                        // Read again at this point; a null install id leaves builder.e untouched.
                        if (currentInstallId != null) {
                            builder.e = currentInstallId
                        }
                        if (builder.j == -1) {
                            throw IllegalArgumentException("MSConfig init error")
                        }
                        val msConfig = g.e.y.a.a.a_2(builder, null)
                        synchronized(j_2::class.java) {
                            l1.c(context, msConfig.o, "metasec_ml", "perception_ml")
                        }
                    }
                    // Set even when the SecurityHelper proxy above skipped the builder setup, so
                    // this block runs at most once per process after both ids are non-empty.
                    SecSDKConfig.initialized = true
                }
            }
            // These two blocks pass the current AppLog device and install ids to the object from
            // j_2.p on every callback, whether or not the one-time setup ran. Each null id is
            // skipped on its own.
            if (!PatchProxy.proxy(arrayOf<Any>(), SecurityHelper, null, false, 61).isSupported) {
                val msManager = j_2.p(AppConfigDelegate.getAid().toString())
                val serverDeviceId = AppLog.getDeviceId()
                if (serverDeviceId != null) {
                    msManager.a.c(serverDeviceId)
                }
                val installId = AppLog.getInstallId()
                if (installId != null) {
                    msManager.a.a(installId)
                }
            }
            if (!PatchProxy.proxy(arrayOf<Any>("did-iid-update"), SecurityHelper, null, false, 60).isSupported) {
                val msManager = j_2.p(AppConfigDelegate.getAid().toString())
                if (msManager != null) {
                    msManager.a.b("did-iid-update")
                }
            }

            // User info is fetched only for a logged-in account, as a COLD_START pull.
            if (IAccountInfoDelegator.isLogin()) {
                UserInfoDelegate.currentMemberInfo()
                UserinfoManagerDelegate.pullAppFrameInfo(PullScene.COLD_START, null)
            }
            // WsChannel and push are started last, after the security steps, on every callback.
            WsChannelDelegator.updateDeviceInfo()

            PushDelegator.start()
        }
    }

    val memoryReachTopListener = MemoryReachTopListener()

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14390).isSupported) return

        // True only when the local store flag admin_send_log_to_et is set; it becomes
        // MonitorHelper.testEnv.
        val isTestEnvironment = isSendLogToEt()

        val networkClient = NetworkSetupCallback()
        MonitorHelper.testEnv = isTestEnvironment
        MonitorHelper.monitorConfig = networkClient
        MonitorHelper.deviceIdListener = initCompleteListener
        MonitorHelper.initCallback = null
        MonitorHelper.memoryListener = memoryReachTopListener
        // Set to false here and read back below as appLogDebug, which feeds AppLog.debugMode and
        // g.x.b.k.e_2.f.
        MonitorHelper.debugLogEnabled = false
        g_2.e(networkClient)
        g.x.b.k.e_2.l = false
        g.x.b.k.e_2.k = true
        g.x.b.k.e_2.b(MonitorHelper.registrationListener)

        // useBoe picks the URL set passed to v (the explicit URLs below when true, v.f otherwise).
        // It also makes isOnline false, so AppLog.U ends up equal to useBoe.
        val useBoe = AppConfigDelegate.isUseBoe()
        val urlConfig: v = if (useBoe) {
            v(
                arrayOf("https://log.snssdk.com/service/2/app_log/", "https://applog.snssdk.com/service/2/app_log/"),
                arrayOf("https://rtlog.snssdk.com/service/2/app_log/", "https://rtapplog.snssdk.com/service/2/app_log/"),
                arrayOf("http://device.test-gateway.example/service/2/device_register/"),
                "http://device.test-gateway.example/service/2/app_alert_check/",
                "https://log.snssdk.com/service/2/log_settings/",
                arrayOf("https://log.snssdk.com/service/2/app_log/", "https://applog.snssdk.com/service/2/app_log/"),
                "https://log.snssdk.com/service/2/log_settings/",
                "https://dpprofile.snssdk.com"
            )
        } else {
            v.f
        }
        val context = AppConfigDelegate.getContext()
        val isOnline = !useBoe
        val appLogContext = AppConfigCommonParams()
        val extraConfig = AppLogExtraConfig()
        val appLogDebug = MonitorHelper.debugLogEnabled
        if (g_2.a is g.e.j.g.d_2) {
            throw IllegalArgumentException("net work client is not set")
        }
        // The same AppConfigCommonParams object is shared by AppLog.hostInfo, r.b_3 and s.d, and
        // supplies the channel checked below.
        AppLog.hostInfo = appLogContext
        r.b_3 = appLogContext
        s.d = appLogContext
        if (!TextUtils.isEmpty(null)) {
            r.f = null
        }
        AppLog.d0 = extraConfig
        // An empty channel, package name or version throws IllegalArgumentException out of run()
        // before AppLog.initCalled is set, so nothing below runs, including Npth.init.
        val channel = appLogContext.getChannel()
        if (TextUtils.isEmpty(channel)) {
            throw IllegalArgumentException("channel in appContext can not be empty")
        }
        // AppLog.initCalled becomes true further down, so a second run() in the same process
        // throws IllegalStateException here.
        if (AppLog.initCalled) {
            throw IllegalStateException("please call before init")
        }
        r.a = channel
        if (TextUtils.isEmpty(context.packageName)) {
            throw IllegalArgumentException("packageName from context can not be empty")
        }
        if (TextUtils.isEmpty(appLogContext.getVersion())) {
            throw IllegalArgumentException("getVersion from appContext can not be empty")
        }
        AppLog.debugMode = appLogDebug
        g.x.b.k.e_2.f = appLogDebug
        if (AppLog.initCalled) {
            throw IllegalStateException("please call before init")
        }
        AppLog.L = false
        AppLog.P = false
        u.b()
        f_2.d(context)
        if (AppLog.initCalled) {
            throw IllegalStateException("please call before init")
        }
        g.x.b.k.k.f_2.o = null
        AppLog.batchIntervalOverride = 30000L
        AppLog.O = false
        g.x.b.k.e_2.m = false
        g.x.b.k.e_2.g_4 = null
        AppLog.appConfig = urlConfig
        // urlConfig.d is copied to g.x.b.k.k.a_2.a only when it is non-null and non-empty and its
        // first entry is non-empty; otherwise that field is left as it was.
        val sendUrls = urlConfig.d
        if (sendUrls != null && sendUrls.isNotEmpty() && !StringUtils.isEmpty(sendUrls[0])) {
            g.x.b.k.k.a_2.a = sendUrls
        }
        // Set only after all the checks above pass, so a failed check leaves initCalled false.
        AppLog.initCalled = true
        if (context is Activity) {
            AppLog.h0 = true
        }
        AppLog.getInstance(context)
        // The handle_cached_events step runs only the first time AppLog.initialized is seen false
        // in this process.
        if (!AppLog.initialized) {
            AppLog.initialized = true
            val eventDispatcher = g.x.b.j.e.d_2.a()
            g.x.b.j.e.c_2(eventDispatcher, "handle_cached_events").b()
        }
        AppLog.U = !isOnline
        AppLog.s0 = 1
        ApplogServiceImpl.isServicePrepared = true
        ApplogServiceImpl.handleCachedData()

        // Monitoring setup runs in its own try. In debug builds any Throwable is rethrown and
        // aborts run(); in release builds it is logged under MonitorHelper and startup continues
        // to the device-id and Npth steps.
        try {
            val startConfig = g.e.c.t0.d_2()
            startConfig.b = true
            startConfig.a = 1200
            val apmConfigBuilder = g.e.c.c0.b.b_2(null)
            apmConfigBuilder.i = g.e.c.j0.c_2(true, true, true, 10000L, false, 1000L, false)
            apmConfigBuilder.d = true
            apmConfigBuilder.a = 1000
            apmConfigBuilder.e = 1
            apmConfigBuilder.f = 30000L
            apmConfigBuilder.b = true
            apmConfigBuilder.c = 1000L
            apmConfigBuilder.g = false
            val traceConfigBuilder = g.e.c.c0.a_2.b(null)
            // Takes MonitorHelper.coldStart, which is set to false at the end of run().
            traceConfigBuilder.a = MonitorHelper.coldStart
            traceConfigBuilder.c = false
            traceConfigBuilder.b = 60000L
            traceConfigBuilder.d = true
            traceConfigBuilder.e = ApmConfigCallback
            apmConfigBuilder.h = g.e.c.c0.a_2(traceConfigBuilder)
            val apmInstance = g.e.c.d_2.a_2.a
            val apmDelegate = ApmDelegate.e_2.a
            apmDelegate.b_3 = startConfig
            apmDelegate.d(MonitorHelper.application, g.e.c.c0.b(apmConfigBuilder))
            if (t.c) {
                g.e.c.s0.d_2.a().a.submit(g.e.c.b(apmInstance))
            }
        } catch (e: Throwable) {
            if (AppConfigDelegate.isDebug()) {
                throw e
            }
            LogDelegator.e("MonitorHelper", e.message ?: "")
        }

        try {
            // Reads the telephony device id into DeviceIdHolder. Any Exception is logged and
            // skipped, such as a SecurityException when the permission is missing or a null id
            // failing the String cast.
            val manager = AppConfigDelegate.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (RomUtil.isEMUI() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ApiUtil.controlApiByStrategy("android.telephony.TelephonyManager", "getDeviceId", null, 10004)
            }
            DeviceIdHolder.deviceId = manager.deviceId as String
        } catch (e: Exception) {
            LogDelegator.e("DeviceInfoManager", "get deviceId error ${e.message}")
        }

        Log.e("SlardarInitTask", "channel: ${AppConfigDelegate.getChannel()}")
        // Npth is initialized only after the AppLog setup and checks above have passed.
        Npth.init(AppConfigDelegate.getContext(), AppLogCommonParams(), true, true, true)
        // Cleared after traceConfigBuilder has read it in the APM step.
        MonitorHelper.coldStart = false
        t.b = false
        g.e.d.q.a_2.a = t.h()
    }

    /**
     * Reads admin_send_log_to_et from the ex.sp.admin store with false as the default; a missing
     * ILocalStoreApi also gives false.
     */
    private fun isSendLogToEt(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14391)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val api = impl(ILocalStoreApi::class)
        return api != null && api.getBoolean("ex.sp.admin", "admin_send_log_to_et", false, false)
    }

    private fun tryInitMonitor(deviceId: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(deviceId), this, null, false, 14392).isSupported) {
            return
        }
        // Returns without doing anything for a null or empty deviceId and does not set
        // monitorInitialized, so a later callback with a real id can still start the monitor.
        if (deviceId.isNullOrEmpty() || monitorInitialized) {
            return
        }
        monitorInitialized = true
        try {
            // Any Exception while building this payload or in initMonitor is swallowed while
            // monitorInitialized stays true, so the monitor is not tried again.
            val jsonObject = JSONObject().apply {
                put("device_id", deviceId)
                put("host_aid", AppConfigDelegate.getAid())
                put("channel", AppConfigDelegate.getChannel())
                put("app_name", AppConfigDelegate.getAppName())
                put("update_version_code", AppConfigDelegate.getUpdateVersionCode())
                put("uuid", "")
            }
            val privacyControl = PrivacyControl.getInstance(AppConfigDelegate.getContext())
            privacyControl.initMonitor(jsonObject)
        } catch (e: Exception) { }
    }
}
