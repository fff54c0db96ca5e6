/*
 * Sets up the JS bridge and its authorization, and exposes registration of bridge modules and
 * events. init installs UrlChecker as the global auth checker and sets the config rule cache as
 * the bridge's jsNameCallback, with ConfigAuthorizer appended as a step. UrlChecker reads the
 * lambda stored by setUrlChecker on every check, so the lambda can be set before or after init;
 * until it is set, every URL is denied.
 */
package com.bytedance.edu.webview.impl.jsbridge

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import app.mainthread.MainThread
import app.bridge.BridgeHelper
import app.web.jsbridge.core.TeamListState
import app.bridge.page.BridgeServiceHolder
import bridge.auth.config2.AuthCheckerHolder
import bridge.auth.config2.BridgeAuthChecker
import bridge.auth.config2.ConfigAuthorizer
import bridge.auth.config2.ConfigRuleCache
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.webview.api.jsbridge.IJsBridge
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 功能 : 初始化 JSBridge及其鉴权服务
 *
 */
object JSBridgeManager : IJsBridge {

    private val TAG = "JSBridgeManager";//Log TAG
    /**
     * Guards init; it is reset to false on failure so that a later init call can try again.
     */
    private val sIsHasInit : AtomicBoolean = AtomicBoolean(false);
    private var checkUrlSafe: ((url:String) -> Boolean)? = null

    @JvmStatic
    fun getInst() = JSBridgeManager

     override fun init(isDebug: Boolean) {
        // compareAndSet lets only one caller through; every later call returns at once while the
        // flag stays true.
        if (!sIsHasInit.compareAndSet(false, true)) {
            return;
        }
        try {
            if (isDebug) {
                // Posted to the main thread and done only when isDebug is true.
                MainThread.post { WebView.setWebContentsDebuggingEnabled(true) }
            }
            AuthCheckerHolder.checker = UrlChecker()
            // Appends ConfigAuthorizer to the shared chain's steps; the init flag stops repeat
            // calls from appending it again.
            val chain = ConfigRuleCache.Holder.INSTANCE.also { chain ->
                chain.chain.steps.add(ConfigAuthorizer.Holder.INSTANCE)
            }
            BridgeServiceHolder.jsNameCallback = chain
        } catch (e : Exception) {
            LogDelegator.e(TAG, e,"JSBridgeManager init error")
            sIsHasInit.set(false);
        }
    }


    class UrlChecker : BridgeAuthChecker() {

        override fun isAllowed(url: String, functionName: String): Boolean {
            // Returns false when no checker is set; functionName is ignored, so the decision
            // depends only on the URL.
            return if (checkUrlSafe == null) false else checkUrlSafe?.invoke(url) ?: false
        }

    }

    override fun registerBridge(bridgeModule: Any,lifecycle: Lifecycle?){
        BridgeHelper.register(bridgeModule, lifecycle)
    }

    override fun unregisterBridge(bridgeModule: Any,lifecycle: Lifecycle){
        BridgeHelper.unregister(bridgeModule, lifecycle)
    }


    override fun setUrlChecker(checker: (String) -> Boolean) {
        this.checkUrlSafe = checker
    }

    /**
     * 注册jsb事件
     * @param event event name
     * @param privilege event privilege
     */
    override fun registerEvent(event: String, privilege: String) {
        // Replaces any earlier entry with the same event name; the fourth argument is always
        // "ASYNC".
        BridgeHelper.events[event] = TeamListState(null, event, privilege, "ASYNC", null)
    }
}
