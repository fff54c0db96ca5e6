/*
 * Starts the TTWebView engine once per process and wires its logging, crash data, event upload and
 * app info into the host app. init runs under a lock and a one-shot flag and calls preInit to
 * register the module with WebViewLoader and clear stale GPU caches. It then checks the remote
 * switch and Android version, and sets process name, log sink, event forwarder and host ABI before
 * TTWebSdk.initTTWebView. After that it installs crash hooks, status reporting and the app info
 * getter, then sets the preload option. Every method first calls PatchProxy.proxy and returns
 * early when isSupported is set.
 */
package app.webview.bootstrap

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.hotfix.config.CrashCallback
import lib.base.common.util.process.ProcessUtils
import app.webview.loader.CrashCallbackHolder
import app.webview.loader.EventSink
import app.webview.loader.SdkConfig
import app.webview.loader.SettingsCallback
import app.webview.loader.WebViewLogger
import app.webx.ContainerRegistry
import app.webx.WebViewLoader
import app.webx.container.ResultCallback
import app.webx.service.core.CoreServiceImpl
import app.webx.service.core.ICoreService
import app.webx.service.web.IWebService
import com.bytedance.crash.CrashType
import com.bytedance.crash.Npth
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.lynx.webview.TTWebSdk
import com.bytedance.lynx.webview.internal.EventStatistics
import com.bytedance.lynx.webview.internal.ProcessFeatureIndex
import com.bytedance.lynx.webview.internal.TTWebContext
import com.bytedance.lynx.webview.sdkadapt.Version
import com.bytedance.news.common.settings.SettingsManager
import com.zalvolia.android.ecp.webview.WebViewSettings
import im.sdk.util.IMUtils
import java.io.File
import org.json.JSONObject

object TTWebViewInit {
    /**
     * Set at the start of init, before any check, so later calls return at once even if the first
     * bailed out on settings, SDK level or an exception.
     */
    private var initialized = false

    /**
     * Binding passed to WebViewLoader.addModule in preInit; configure declares the ICoreService
     * and IWebService services and appends LinkSdkInitializer.INSTANCE to the builder's
     * initializers.
     */
    class ModuleRegistrar : WebViewLoader.AttendeeListBinding() {
        override fun configure(chatAttendeeListBuilder: WebViewLoader.Factory) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        chatAttendeeListBuilder,
                    ),
                    this,
                    null,
                    false,
                    16627,
                ).isSupported
            ) {
                return
            }
            chatAttendeeListBuilder.addService(ICoreService::class.java)
            chatAttendeeListBuilder.addService(IWebService::class.java)
            val initializers = chatAttendeeListBuilder.initializers
            initializers.add(LinkSdkInitializer.INSTANCE)
        }
    }

    fun preInit(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, null, false, 16652).isSupported) {
            return
        }
        // A non-null ResultCallback service stops preInit before cache cleanup and module
        // registration.
        val service = WebViewLoader.getService("", ResultCallback::class.java)
        if (service != null) {
            return
        }
        deleteGpuCache(context.applicationContext)
        val application = context.applicationContext
        // appContext and environment are filled only when unset, keeping values set earlier; the
        // application context is used so no Activity is held.
        if (WebViewLoader.appContext == null) {
            WebViewLoader.appContext = application.applicationContext
            WebViewLoader.environment = WebViewLoader.DefaultEnvironment()
        }
        WebViewLoader.addModule("", ResultCallback::class.java, ModuleRegistrar())
        LogDelegator.d("webx", "webx init")
    }

    private fun logDebug(message: String?) {
        if (PatchProxy.proxy(arrayOf(message), this, null, false, 16646).isSupported) {
            return
        }
        // messages are not written anywhere
        if (TextUtils.isEmpty(message)) {
            return
        }
    }

    @Synchronized
    fun init(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, null, false, 16656).isSupported) {
            return
        }
        try {
            if (initialized) {
                return
            }
            initialized = true
            preInit(context)
            val settings = SettingsManager.obtain(WebViewSettings::class.java)
            // Remote switch; when off, init stops after preInit, and because the flag is already
            // set it is not retried in this process.
            if (!settings.getSettings().ttWebViewEnabled) {
                LogDelegator.d(TAG, "settings disable ttwebview,so return")
                return
            }
            // Only Android 10 (Q) and below continue; API 30 and up return after preInit.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                LogDelegator.d(TAG, "sdk version:${Build.VERSION.SDK_INT},so return")
                return
            }
            LogDelegator.d(TAG, "initTTWebView start")
            // use spans process name, log and event setup and initTTWebView. A start at 1000 ms
            // and an end at 1350 ms give 350, reported as startUp in dev_tt_webview_init.
            val startUp = System.currentTimeMillis()
            val processName = ProcessUtils.getProcessName(context)
            // The same process name is reused by initUploadEvents to tell main and sandboxed
            // processes apart.
            TTWebSdk.setRunningProcessName(processName)
            initCrashLog(context)
            initUploadEvents(context, processName)
            TTWebSdk.setHostAbi("64")
            TTWebSdk.initTTWebView(
                context,
                DownloadCallback(),
            )
            val use = System.currentTimeMillis() - startUp
            initCategoryAndSettings(context, use)
            LogDelegator.d(TAG, "initTTWebView use: $use")
            // Looks up ICoreService in the ResultCallback container, so it needs the module
            // registered by preInit.
            trackWebViewPreloadPreview()
        } catch (exp: Throwable) {
            LogDelegator.e(TAG, exp, "[init] error. ")
        }
    }

    private fun trackWebViewPreloadPreview() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16640).isSupported) {
            return
        }
        (ContainerRegistry.get(ResultCallback::class.java).services.get(ICoreService::class.java) as CoreServiceImpl)
            .setOption(1, true)
    }

    /**
     * Callbacks passed to TTWebSdk.initTTWebView; a, c and d only log, while b also logs every
     * IMUtils crash info entry.
     */
    private class DownloadCallback : TTWebSdk.h_2() {
        override fun a() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16635).isSupported) {
                return
            }
            LogDelegator.d(TAG, "initTTWebView onDownloadFinished")
        }

        override fun b() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16633).isSupported) {
                return
            }
            try {
                // A failure while reading the map is caught and logged, and the finish message
                // below is still written.
                val userData = IMUtils.getCrashInfoMap() as Map<String, String>
                val entrySet = userData.entries
                val iterator: Iterator<Map.Entry<String, String>> =
                    entrySet.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    LogDelegator.d(TAG, "key= ${next.key} , value= ${next.value}")
                }
            } catch (exp: Throwable) {
                LogDelegator.e(TAG, exp, "onFinished get info error.")
            }
            LogDelegator.d(TAG, "initTTWebView onFinished")
        }

        override fun c() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16634).isSupported) {
                return
            }
            LogDelegator.d(TAG, "initTTWebView onPreloaded")
        }

        override fun d() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16636).isSupported) {
                return
            }
            LogDelegator.d(TAG, "onSoFileUpdateFinished")
        }
    }

    /**
     * Installs crash hooks wherever init gets this far, but reports status and sets the app info
     * getter only in the main process.
     */
    private fun initCategoryAndSettings(
        context: Context,
        use: Long,
    ) {
        if (PatchProxy.proxy(arrayOf(context, use), this, null, false, 16642).isSupported) {
            return
        }
        try {
            LogDelegator.i(TAG, "[initCategoryAndSettings] initTTWebView time:$use")
            initCrash(context)
            if (ProcessUtils.isMainProcess(context)) {
                val status = IMUtils.getUseStatus()
                val extras = JSONObject()
                extras.put("UseStatus", status)
                val params = JSONObject()
                params.put("startUp", use)
                // Sent with params as metrics carrying startUp and extras repeating UseStatus.
                reportStatus("dev_tt_webview_init", status, params, extras)
                initSettings()
            }
            // EventStatistics.f gets WebEventReporter only when TTWebContext.c(context) is
            // non-null and the ENABLE_UPLOAD_DATA lookup, given true as fallback, returns true.
            if (TTWebContext.c(context) != null &&
                TTWebContext.i().s(
                    ProcessFeatureIndex.ENABLE_UPLOAD_DATA.value(),
                    true,
                )
            ) {
                // Same class lock as initUploadEvents uses for EventStatistics.e.
                synchronized(EventStatistics::class.java) {
                    EventStatistics.f = WebEventReporter
                }
            }
        } catch (exp: Throwable) {
            LogDelegator.e(TAG, exp, "[initCategoryAndSettings] error. ")
        }
    }

    private fun initSettings() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16653).isSupported) {
            return
        }
        try {
            LogDelegator.i(TAG, "initSettings------setAppInfoGetter---")
            TTWebSdk.setAppInfoGetter(AppInfoProvider())
        } catch (exp: Throwable) {
            LogDelegator.e(TAG, exp, "[initSettings] error. ")
        }
    }

    private fun initCrash(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, null, false, 16647).isSupported) {
            return
        }
        // Attaches CrashUserDataProvider for CrashType.ALL, so its getUserData and crash counter
        // run for crash reports of any type.
        Npth.registerSdk(2444, Version.c)
        Npth.addAttachUserData(CrashUserDataProvider, CrashType.ALL)
        val crashCallback = CrashCallback
        // CrashCallback is published only when TTWebContext.c(context) is non-null.
        if (TTWebContext.c(context) != null) {
            CrashCallbackHolder.callback = crashCallback
        }
    }

    private fun initCrashLog(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, null, false, 16648).isSupported) {
            return
        }
        val alogCallback = TTWebLogger()
        if (TTWebContext.c(context) != null) {
            synchronized(WebViewLogger::class.java) {
                // Under the WebViewLogger class lock, the sink is installed if the logger is not
                // yet initialized, or if it is but sdk_enable_alog_write (default true) is off;
                // otherwise the existing sink stays.
                if (!WebViewLogger.initialized.get()) {
                    WebViewLogger.sink = alogCallback
                } else if (!SdkConfig.getInstance().getBoolean("sdk_enable_alog_write", true)) {
                    WebViewLogger.sink = alogCallback
                }
            }
        }
    }

    private fun initUploadEvents(
        context: Context,
        processName: String?,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    processName,
                ),
                this,
                null,
                false,
                16643,
            ).isSupported
        ) {
            return
        }
        if (processName == null) {
            // looked up but not used; the sandbox check below uses processName
            ProcessUtils.getProcessName(context)
        }
        // A null name counts as not sandboxed, so with a null name only the main process
        // continues.
        val isSandboxedProcess =
            processName?.contains(
                "sandboxed_process",
            ) ?: false
        // Event upload is wired only in the main process or a process whose name contains
        // sandboxed_process.
        if (!ProcessUtils.isMainProcess(context) && !isSandboxedProcess) {
            return
        }
        val eventForwarder = EventForwarder()
        // Unlike ENABLE_UPLOAD_DATA, this lookup passes false as its fallback.
        if (TTWebContext.c(context) != null &&
            TTWebContext.i().s(
                ProcessFeatureIndex.ENABLE_UPLOAD_EVENT.value(),
                false,
            )
        ) {
            synchronized(EventStatistics::class.java) {
                EventStatistics.e = eventForwarder
            }
        }
    }

    /**
     * Installed as EventStatistics.e; onSuccess forwards as dev_tt_webview_common_event and
     * onFailure as dev_tt_webview_crucial_event, passing state, metrics and extras unchanged.
     */
    private class EventForwarder : SettingsCallback {
        override fun onSuccess(
            state: Int,
            metrics: JSONObject?,
            extras: JSONObject?,
        ) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        state,
                        metrics,
                        extras,
                    ),
                    this,
                    null,
                    false,
                    16629,
                ).isSupported
            ) {
                return
            }
            TTWebViewInit.reportStatus(
                "dev_tt_webview_common_event",
                state,
                metrics,
                extras,
            )
        }

        override fun onFailure(
            state: Int,
            metrics: JSONObject?,
            extras: JSONObject?,
        ) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        state,
                        metrics,
                        extras,
                    ),
                    this,
                    null,
                    false,
                    16630,
                ).isSupported
            ) {
                return
            }
            TTWebViewInit.reportStatus(
                "dev_tt_webview_crucial_event",
                state,
                metrics,
                extras,
            )
        }
    }

    /**
     * Merges metrics and extras, then adds status and the update version code as a string,
     * overwriting any status key from the inputs; exceptions are logged, not thrown.
     */
    private fun reportStatus(
        eventName: String,
        status: Int,
        metrics: JSONObject?,
        extras: JSONObject?,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    eventName,
                    status,
                    metrics,
                    extras,
                ),
                this,
                null,
                false,
                16657,
            ).isSupported
        ) {
            return
        }
        runCatching {
            val totalExtras = mergeJson(metrics, extras)
            totalExtras.put("status", status)
            totalExtras.put("sdk_update_version_code", AppConfigDelegate.getUpdateVersionCode().toString())
        }.onFailure {
            LogDelegator.e(TAG, it, "")
        }
    }

    /**
     * Same merge as reportStatus without a status field; WebEventReporter calls it with the scene
     * name.
     */
    fun reportEvent(
        eventName: String,
        metrics: JSONObject?,
        extras: JSONObject?,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    eventName,
                    metrics,
                    extras,
                ),
                this,
                null,
                false,
                16644,
            ).isSupported
        ) {
            return
        }
        runCatching {
            val totalExtras = mergeJson(metrics, extras)
            totalExtras.put("sdk_update_version_code", AppConfigDelegate.getUpdateVersionCode().toString())
        }.onFailure {
            LogDelegator.e(TAG, it, "")
        }
    }

    /**
     * Copies metrics, then extras, key by key into a new object, so extras wins on duplicate keys:
     * {a:1,b:2} and {b:3} give {a:1,b:3}. Null inputs are skipped, and if a copy fails the keys
     * copied so far are returned.
     */
    private fun mergeJson(
        metrics: JSONObject?,
        extras: JSONObject?,
    ): JSONObject {
        val result = PatchProxy.proxy(arrayOf<Any?>(metrics, extras), this, null, false, 16654)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        val merged = JSONObject()
        kotlin
            .runCatching {
                metrics?.let {
                    val keys = it.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        merged.put(key, it.get(key))
                    }
                }
                extras?.let {
                    val keys = it.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        merged.put(key, it.get(key))
                    }
                }
            }.onFailure {
                LogDelegator.e(TAG, it, "")
            }
        return merged
    }

    /**
     * Warnings go to info, errors to error and events to debug, each as domain-message; a null
     * part prints as null.
     */
    private class TTWebLogger : EventSink {
        override fun recordWarning(
            domain: String?,
            message: String?,
        ) {
            if (PatchProxy
                    .proxy(
                        arrayOf<Any?>(domain, message),
                        this,
                        null,
                        false,
                        16637,
                    ).isSupported
            ) {
                return
            }
            LogDelegator.i(TAG, "$domain-$message")
        }

        override fun recordError(
            domain: String?,
            message: String?,
        ) {
            if (PatchProxy
                    .proxy(
                        arrayOf<Any?>(domain, message),
                        this,
                        null,
                        false,
                        16638,
                    ).isSupported
            ) {
                return
            }
            LogDelegator.e(TAG, "$domain-$message")
        }

        override fun recordEvent(
            domain: String?,
            message: String?,
        ) {
            if (PatchProxy
                    .proxy(
                        arrayOf<Any?>(domain, message),
                        this,
                        null,
                        false,
                        16639,
                    ).isSupported
            ) {
                return
            }
            LogDelegator.d(TAG, "$domain-$message")
        }
    }

    private const val TAG = "TTWebView"

    /**
     * Children are deleted before their directory, since File.delete only removes empty
     * directories.
     */
    private fun deleteRecursively(file: File) {
        if (PatchProxy.proxy(arrayOf<Any?>(file), this, null, false, 16655).isSupported) {
            return
        }
        if (file.isDirectory) {
            val files = file.listFiles()
            for (childFile in files) {
                if (childFile != null) {
                    deleteRecursively(childFile)
                }
            }
        }
        val isSuccessDelete = file.delete()
        logDebug("delete isSuccessDelete: " + isSuccessDelete + " fileName: " + file)
    }

    // On Android 8.x, clears the WebView GPU caches when the recorded host ABI differs
    private fun deleteGpuCache(application: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(application), this, null, false, 16645).isSupported) {
            return
        }
        // Only API 26 and 27 (Android 8.0 and 8.1) get the cleanup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            return
        }
        try {
            val abi = "64"
            if (TextUtils.isEmpty(abi)) {
                logDebug("abi isEmpty")
                return
            }
            val sp = application.getSharedPreferences("abi_webview_mark", Context.MODE_PRIVATE)
            val preAbi = sp.getString("last_host_abi", "")
            // An abi equal to the stored one deletes nothing. Otherwise a stored value or an abi
            // containing 64 wipes the caches and records the abi: with no stored value and abi 64
            // the caches are cleared and 64 stored, and later launches take the first branch.
            when {
                abi == preAbi -> {
                    logDebug("host abi not changed, abi is $abi")
                }

                !TextUtils.isEmpty(preAbi) || abi.contains(
                    "64",
                ) -> {
                    // Clears WebViewChromiumPrefs and two GPUCache folders in the app data
                    // directory (parent of filesDir), one under app_webview and one under files.
                    application.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE).edit().clear().apply()
                    deleteRecursively(File("${application.filesDir.parent}${File.separator}app_webview${File.separator}GPUCache"))
                    deleteRecursively(
                        File(
                            "${application.filesDir.parent}${File.separator}files${File.separator}webview_bytedance${File.separator}data${File.separator}GPUCache",
                        ),
                    )
                    // Stored after deletion, so the wipe runs once per change of host ABI.
                    sp.edit().putString("last_host_abi", abi).apply()
                    logDebug("delete gpucache success")
                }

                else -> {
                    sp.edit().putString("last_host_abi", abi).apply()
                }
            }
        } catch (e: Exception) {
            // Failures, including from deleteRecursively, only reach logDebug, and preInit carries
            // on.
            logDebug(e.message)
        }
    }
}
