/*
 * Shows a verification dialog on demand and routes its outcome back to the caller's verification
 * handler, using one shared VerifyManager. init must run first: it builds a BdTuringConfig from
 * app settings and AppLog ids, sets up the VerifyManager singleton once under that object's lock,
 * and stores it in manager. request then refreshes the ids on that config, shows the dialog over
 * the top activity with a Callback, and ties dismissal to that activity's destruction. Callback
 * hands failure or success to the VerifyHandler inside the caller's VerifyResponseCallback. Each
 * method returns early whenever PatchProxy.proxy reports isSupported.
 */
package com.zalvolia.android.ecp.account

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.ss.android.common.applog.AppLog
import app.account.state.VerifyState
import app.account.verify.VerifyHandler
import app.account.verify.VerifyResponseCallback
import app.env.EnvEventListeners
import app.verify.InitTask
import app.verify.VerifyCallback
import app.verify.VerifyManager
import app.verify.VerifyStore
import app.verify.VerifyWorker
import app.verify.core.DialogController
import app.verify.core.VerifyService
import app.verify.core.model.VerifyRequest
import passport.auth.api.TokenProvider
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 图形校验
 */
class BdTruingImpl : TokenProvider {
    /**
     * Returns false in every case, whether or not init has run.
     */
    override fun isAvailable(): Boolean {
        return false
    }

    /**
     * Requires the wrapped callback to be a VerifyResponseCallback: both result paths cast it, so
     * a null or different callback throws at the cast.
     */
    internal class Callback(private val callback: TokenProvider.ResponseCallback?) : VerifyCallback {
        override fun onVerifyFail(i: Int, params: JSONObject?) {
            if (PatchProxy.proxy(arrayOf(Integer.valueOf(i), null), this, null, false, 34).isSupported) {
                return
            }
            val response = this.callback as VerifyResponseCallback
            // The int code and params are not used; only the original request is handed back to
            // the handler.
            response.handler.onVerifyFailed(response.request)
        }

        override fun onVerifySuccess(i: Int, params: JSONObject?) {
            if (PatchProxy.proxy(arrayOf(Integer.valueOf(i), params), this, null, false, 33).isSupported) {
                return
            }
            val handler: VerifyHandler = (this.callback as VerifyResponseCallback).handler
            // The handler gets a new VerifyState built from its current data before retrying.
            handler.state = VerifyState(handler.state.data)
            handler.retry()
        }
    }

    /**
     * Set only by init; while it is null, request skips both the config update and show, and the
     * destroy observer finds nothing to dismiss.
     */
    @JvmField
    var manager: VerifyManager? = null

    override fun request(
        challengeCode: Int,
        decisionConf: String?,
        callback: TokenProvider.ResponseCallback?
    ) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(challengeCode), decisionConf, callback), this, null, false, 37).isSupported) {
            return
        }
        LogDelegator.d("BdTruingImpl", "showVerifyDialog challengeCode=$challengeCode, decisionConf=$decisionConf")
        // Ids are read again on every request and written onto the shared config, so the dialog
        // uses the values current at request time rather than those captured in init.
        val installId = AppLog.getInstallId()
        val deviceId = AppLog.getDeviceId()
        manager?.config?.apply {
            this.installId = installId
            this.deviceId = deviceId
        }
        val topActivity: Activity? = EduActivityStack.getTopActivity()
        val densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat()
        // DENSITY_DEFAULT is 160, so a 480 dpi device gives 480 / 160 = 3.0; the value is only
        // logged.
        val scale = densityDpi / DisplayMetrics.DENSITY_DEFAULT
        LogDelegator.d("BdTruingImpl", "foregroundActivity=$topActivity, $scale")
        // A null decisionConf becomes an empty string.
        val request = VerifyRequest(decisionConf ?: "")
        manager?.show(topActivity, request, Callback(callback))
        // Only a ComponentActivity has a lifecycle to observe; for a null or plain Activity no
        // dismissal hook is added.
        if (topActivity is ComponentActivity) {
            val lifecycle = topActivity.lifecycle
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    if (PatchProxy.proxy(arrayOf(source, event), this, null, false, 35).isSupported) {
                        return
                    }
                    // The manager is read when the event arrives, not when request ran, and the
                    // dialog is dismissed only if the manager is initialized and its controller
                    // still shows one, so the dialog does not outlive the activity it was shown
                    // over.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        val verifyManager = this@BdTruingImpl.manager
                        if (verifyManager != null && verifyManager.initialized) {
                            val controller: DialogController = verifyManager.dialogController
                            val dialog: Dialog? = controller.dialog
                            if (dialog != null && dialog.isShowing) {
                                controller.dialog!!.dismiss()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns proxy.result when the proxy applies; otherwise returns true, including on calls made
     * after the manager is already initialized.
     */
    override fun init(context: Context): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(context), this, null, false, 38)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val builder = BdTuringConfig.Builder()
        builder.appId = AppConfigDelegate.getAid().toString()
        builder.appName = AppConfigDelegate.getAppName()
        builder.version = AppConfigDelegate.getVersionName()
        builder.language = Locale.getDefault().language
        builder.channel = AppConfigDelegate.getChannel()
        builder.installId = AppLog.getInstallId()
        builder.deviceId = AppLog.getDeviceId()
        builder.eventListener = EnvEventListeners
        // isUseBoe() selects REGION_BOE; otherwise REGION_CN.
        builder.region = if (AppConfigDelegate.isUseBoe()) BdTuringConfig.RegionType.REGION_BOE else BdTuringConfig.RegionType.REGION_CN
        builder.context = context
        val config = BdTuringConfig(builder)
        val verifyManager = VerifyManager.DialogHolder.instance
        // Locking on the singleton means concurrent init calls set it up only once; later calls
        // skip the block but still assign manager.
        synchronized(verifyManager) {
            if (!verifyManager.initialized) {
                val currentTimeMillis = System.currentTimeMillis()
                // Both checks throw before initialized is set, so the exception leaves the manager
                // uninitialized and a later init call runs the whole setup again.
                if (config.context == null) {
                    throw RuntimeException("config or applicationContext is null")
                }
                if (config.httpClient == null || config.eventListener == null) {
                    throw RuntimeException("httpClient or eventClient is null")
                }
                verifyManager.config = config
                // The worker is started before its handler is read; if the handler is still null,
                // InitTask is not posted at all.
                VerifyWorker.SingletonHolder.instance.ensureStarted()
                val worker = VerifyWorker.SingletonHolder.instance
                val initTask = InitTask(verifyManager, config)
                val handler: Handler? = worker.handler
                // InitTask only runs later on the worker thread, so initialized becomes true
                // before it has necessarily finished.
                handler?.post(initTask)
                val dialogController = DialogController()
                verifyManager.dialogController = dialogController
                verifyManager.setDialogController(dialogController)
                try {
                    // The service is loaded by reflection; any of the three caught failures is
                    // only printed, and init continues without a verify service.
                    val service = Class.forName("com.bytedance.bdturing.verify.IdentityService").newInstance() as VerifyService
                    verifyManager.setVerifyService(service)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                }
                verifyManager.initialized = true
                // The duration covers only the synchronous setup above, not the posted InitTask.
                val durationMillis = System.currentTimeMillis() - currentTimeMillis
                val params = VerifyStore.params
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("duration", durationMillis)
                    // Reports the setup time in milliseconds under the turing_verify_init_sdk
                    // event.
                    VerifyStore.report("turing_verify_init_sdk", jSONObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        manager = verifyManager
        return true
    }
}
