/*
 * Drives app startup in a fixed order. attachBaseContext enables thread hooks and sets up config,
 * storage and privacy control with the policy not yet agreed. In the main process it also records
 * native loader state, then configures InitScheduler and submits BackgroundInitTask before calling
 * super. onCreate runs initApplication only when MainProcessChecker passes, and that path calls
 * super.onCreate, registers activity tracking and enables vector resources. Each stage is marked
 * by an InitPeriod started and ended back to back, and AppAgent.onTrace pairs bracket each
 * callback.
 */
package com.zalvolia.android.ecp

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate

import com.bytedance.apm.agent.v2.instrumentation.AppAgent
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.store.api.StoreManagerDelegator
import com.bytedance.edu.threadpool.api.EduThreadPool
import com.bytedance.hotfix.PatchProxy
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.config.TaskConfig
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.monitor.InitMonitor
import com.bytedance.privacy.toolkit.api.PrivacyControl
import com.zalvolia.android.ecp.config.AppConfigImpl
import com.zalvolia.android.ecp.launcher.store.AgreementSharedPs
import com.zalvolia.android.ecp.monitor.api.EcpLaunchTrace
import com.ss.android.ugc.bytex.pthread.base.PthreadUtil

import app.core2.BackgroundInitTask
import app.ui.base.ActivityStack
import app.ui.base.ActivityTracker
import lib.base.common.util.process.ProcessUtils
import app.nativeloader.NativeLibLoader
import lib.sdk.push.process.MainProcessChecker

import java.util.concurrent.ThreadPoolExecutor

class RealApplication : Application() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The begin and end traces are emitted back to back around construction.
     */
    init {
        AppAgent.onTrace("<init>", true)
        AppAgent.onTrace("<init>", false)
    }

    fun initApplication() {
        // If PatchProxy reports this call as supported, the whole body is skipped, including
        // super.onCreate.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 4).isSupported) {
            return
        }

        val _initApplication = InitPeriod.APP_ONCREATE2SUPER
        InitScheduler.onPeriodStart(_initApplication)
        InitScheduler.onPeriodEnd(_initApplication)
        // The super onCreate call happens only here, so it runs only on the MainProcessChecker
        // path of onCreate.
        super.onCreate()

        // 非主进程的 WebView 使用独立的数据目录
        if (!ProcessUtils.isMainProcess(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(ProcessUtils.getProcessName(this) + ".webview")
        }

        // 注册 Activity 生命周期回调
        if (!PatchProxy.proxy(arrayOf<Any?>(this), ActivityStack, null, false, 735).isSupported) {
            // The tracker is registered only when PatchProxy doesn't report the ActivityStack call
            // as supported.
            registerActivityLifecycleCallbacks(ActivityTracker())
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val _initApplicationEnd = InitPeriod.APP_SUPER2ONCREATEEND
        InitScheduler.onPeriodStart(_initApplicationEnd)
        InitScheduler.onPeriodEnd(_initApplicationEnd)
    }

    override fun attachBaseContext(base: Context) {
        AppAgent.onTrace("attachBaseContext", true)
        // When PatchProxy takes over, the end trace is still emitted so the onTrace pair stays
        // balanced, but super.attachBaseContext is not called.
        if (PatchProxy.proxy(arrayOf<Any?>(base), this, null, false, 3).isSupported) {
            AppAgent.onTrace("attachBaseContext", false)
            return
        }

        PthreadUtil.setEnableHook(true)
        PthreadUtil.setEnableTrimThreadWhenOom(true)

        AppConfigImpl.setApplication(this)
        StoreManagerDelegator.init(base)

        // 开启用户隐私合规功能
        PrivacyControl.getInstance(base).active()
        // 控制用户未同意情况下不读取隐私信息
        PrivacyControl.getInstance(base).agreePrivacyPolicy(false)
        EcpLaunchTrace.startTrace()

        // 主进程初始化 librarian，已初始化时跳过
        if (ProcessUtils.isMainProcess(base)) {
            run librarian@{
                // A non-null version under the lock means the loader was set up already, so the
                // whole block is left.
                synchronized(NativeLibLoader.lock) {
                    if (NativeLibLoader.version != null) {
                        Log.w("librarian", "already set init, just skip...")
                        return@librarian
                    }
                }
                if (base == null) {
                    throw IllegalStateException("context or version is null in init")
                }
                NativeLibLoader.context = base
                // Setting version marks the loader as initialized for later calls.
                NativeLibLoader.version = "1.1.0"
                NativeLibLoader.callback = null
            }
        }

        val shouldShowAgreement = AgreementSharedPs.shouldShowAgreement()
        Log.d("RealApplication", "shouldShowAgreement=$shouldShowAgreement")

        InitMonitor.onAttachBase()

        val processName = ProcessUtils.getProcessName(base)
        val isMainProcess = ProcessUtils.isMainProcess(base)
        val builder = TaskConfig.Builder(base, isMainProcess, processName)
            .isDebug(AppConfigDelegate.isDebug())
            .agreePrivacyPopupWindow(!shouldShowAgreement)
        // io() must return a ThreadPoolExecutor, or this cast throws ClassCastException during
        // attachBaseContext.
        InitScheduler.config(
            builder.setExecutorService(EduThreadPool.io() as ThreadPoolExecutor)
                .enableCatchException(false)
                .build()
        )
        // Runs on the computation pool at the same time as the rest of startup.
        EduThreadPool.computation().submit(BackgroundInitTask)

        val _attachBaseContext = InitPeriod.APP_ATTACHBASE2SUPER
        InitScheduler.onPeriodStart(_attachBaseContext)
        InitScheduler.onPeriodEnd(_attachBaseContext)

        super.attachBaseContext(base)

        val _attachBaseContextEnd = InitPeriod.APP_SUPER2ATTACHBASEEND
        InitScheduler.onPeriodStart(_attachBaseContextEnd)
        InitScheduler.onPeriodEnd(_attachBaseContextEnd)

        AppAgent.onTrace("attachBaseContext", false)
    }

    override fun onCreate() {
        AppAgent.onTrace("onCreate", true)
        Log.d("PushStarter", "hook of Application.onCreate by Lancet")
        // Processes failing the check skip initApplication. On Android P and later, a non-main
        // process still gets its own WebView data directory suffix, since P doesn't let processes
        // share one.
        if (MainProcessChecker.check(this)) {
            initApplication()
        } else if (!ProcessUtils.isMainProcess(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(ProcessUtils.getProcessName(this) + ".webview")
        }
        AppAgent.onTrace("onCreate", false)
    }
}
