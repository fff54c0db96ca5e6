/*
 * Opens only long enough to hand an incoming link to SchemaUrlHandleDelegate, then finishes
 * itself. onCreate reads the intent's data Uri. It picks SchemaFromType.Deeplink for the ecp
 * scheme and SchemaFromType.Applink for http or https. Each lifecycle method first lets PatchProxy
 * take the call over and return early. Otherwise the method's work sits between ActivityAgent
 * trace calls, and InitScheduler periods are marked before and after the super call.
 */
package com.zalvolia.android.ecp.deeplink

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.basecomponent.SchemaFromType
import com.zalvolia.android.ecp.basecomponent.SchemaUrlHandleDelegate

class DeeplinkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.deeplink.DeeplinkActivity", "onCreate", true)
        // When PatchProxy reports the call as supported, super.onCreate and the link handling are
        // skipped. The closing trace call is still made so that it pairs with the one opened
        // above.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, null, false, 7562).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.deeplink.DeeplinkActivity", "onCreate", false)
            return
        }
        val initPeriod = InitPeriod.MAIN_ONCREATE2SUPER
        InitScheduler.onPeriodStart(initPeriod)
        InitScheduler.onPeriodEnd(initPeriod)
        super.onCreate(savedInstanceState)
        val initPeriod2 = InitPeriod.MAIN_SUPER2ONCREATEEND
        InitScheduler.onPeriodStart(initPeriod2)
        val uri = intent.data
        // A null Uri, or a scheme other than ecp, http or https, matches neither branch, so
        // nothing is routed.
        if (uri != null) {
            when {
                uri.scheme == SchemaUrlHandleImpl.DEEPLINK_SCHEMA -> {
                    SchemaUrlHandleDelegate.handleSchemaUrl(this, uri, SchemaFromType.Deeplink)
                }
                uri.scheme == SchemaUrlHandleImpl.APPLINK_SCHEMA_HTTP || uri.scheme == SchemaUrlHandleImpl.APPLINK_SCHEMA_HTTPS -> {
                    SchemaUrlHandleDelegate.handleSchemaUrl(this, uri, SchemaFromType.Applink)
                }
            }
        }
        // Reached on every path past the PatchProxy check, including unrecognised links, so this
        // activity does not stay open after onCreate.
        finish()
        InitScheduler.onPeriodEnd(initPeriod2)
        ActivityAgent.onTrace("com.zalvolia.android.ecp.deeplink.DeeplinkActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.deeplink.DeeplinkActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 7563).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.deeplink.DeeplinkActivity", "onResume", false)
            return
        }
        val initPeriod = InitPeriod.MAIN_ONRESUME2SUPER
        InitScheduler.onPeriodStart(initPeriod)
        InitScheduler.onPeriodEnd(initPeriod)
        super.onResume()
        val initPeriod2 = InitPeriod.MAIN_SUPER2ONRESUMEEND
        InitScheduler.onPeriodStart(initPeriod2)
        InitScheduler.onPeriodEnd(initPeriod2)
        ActivityAgent.onTrace("com.zalvolia.android.ecp.deeplink.DeeplinkActivity", "onResume", false)
    }

    override fun onStop() {
        this.onStopSuper()
        // super.onStop has already run through onStopSuper. A pre-draw pass is dispatched only
        // when EnterTransitionCrashOptimizer has a context, and any Throwable from it is swallowed
        // so that onStop still returns normally.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }

        }
    }

    fun onStopSuper() {
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.deeplink.DeeplinkActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
