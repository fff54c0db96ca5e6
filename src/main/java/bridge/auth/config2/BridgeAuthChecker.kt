/*
 * Decides whether a host may call a named bridge function by looking up that host's cached
 * ConfigResult, and starts bridge config setup through reset. isAllowed reads
 * ConfigTask.configCache, which is filled elsewhere. reset works on the enabled and initialized
 * flags of the shared ConfigState singleton. Both methods read BridgeGlobals.config for the debug
 * and logging switches.
 */
package bridge.auth.config2

import android.text.TextUtils
import android.util.Log
import app.bridge.BridgeGlobals
import app.bridge.auth.AuthManager
import app.bridge.auth.PrivilegeChecker
import app.bridge.monitor.BridgeEventLogger
import app.support.json.JsonUtils
import app.support.utils.AppUtils
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.api.BridgeService
import org.json.JSONObject
import java.util.Objects

open class BridgeAuthChecker : PrivilegeChecker<String, ConfigResult>() {
    companion object {
        const val TAG = "f"
    }

    /**
     * host is the key into ConfigTask.configCache. A host with no cached result is denied, and
     * the info list is never consulted.
     */
    override fun isAllowed(host: String, functionName: String): Boolean {
        val result = ConfigTask.configCache[host]
        // Access is denied by default: enable stays false when the host has no cached result or
        // when no rule matches.
        var enable = false
        if (result != null) {
            // 方法名在 call 或 event 列表中即允许
            enable = result.calls.contains(functionName) || result.events.contains(functionName)
            // The suffix match below runs only in debug mode and only after the exact check has
            // failed, and it looks only at calls, never at events.
            if (BridgeGlobals.config?.isDebugMode() == true) {
                // 宽松匹配：只比较 "namespace.method" 的最后一段
                if (!enable) {
                    val calls = result.calls
                    try {
                        for (i in calls.indices) {
                            // Example: the entry "app.getUserInfo" splits into
                            // ["app","getUserInfo"], so functionName "getUserInfo" matches. An
                            // entry with no dot splits into one piece and is skipped, because the
                            // exact check above has already covered it.
                            val oid = "\\.".toPattern().split(calls[i])
                            if (oid.size > 1) {
                                val mname = oid[oid.size - 1]
                                if (TextUtils.equals(mname, functionName)) {
                                    enable = true
                                    break
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        if (BridgeGlobals.config?.isLogEnabled() == true) {
                            AppUtils.logDebugConcatThree(TAG, " - ", e.message, "bridge")
                        }
                    }
                }
            }
        }
        return enable
    }

    override fun isSecureHost(t: String): Boolean {
        // Returns false for every host.
        return false
    }

    override fun reset() {
        // let is inline, so the return below exits reset itself.
        ConfigState.Holder.INSTANCE.let {
            // 已启用或已有请求进行中时不再发起
            if (it.enabled || it.initialized) {
                return
            }

            // initialized is true while the setup below runs, and every outcome sets it back to
            // false.
            it.initialized = true
            val startTime = System.currentTimeMillis()

            try {
                val bridgeService = ServiceManager.getService(BridgeService::class.java)
                if (bridgeService != null) {

                    val bridgeLazyConfig = bridgeService.initBridgeLazyConfig()

                    if (bridgeLazyConfig != null) {
                        // This only touches the AuthManager singleton; if the instance were null,
                        // requireNonNull would throw and control would go to the catch below.
                        Objects.requireNonNull(AuthManager.Holder.INSTANCE)
                        it.initialized = false
                    } else {
                        it.initialized = false
                        if (BridgeGlobals.config?.isLogEnabled() == true) Log.e("bridge", "${ConfigState.TAG} - bridgeLazyConfig == null")
                    }
                } else {
                    it.initialized = false
                    if (BridgeGlobals.config?.isLogEnabled() == true) Log.e("bridge", "${ConfigState.TAG} - bridgeService == null")
                }
            } catch (t: Throwable) {
                it.initialized = false
                val errorMsg = "auth 请求异常: " + t.message
                if (BridgeGlobals.config?.isLogEnabled() == true) AppUtils.logErrorConcatThree(ConfigState.TAG, " - ", errorMsg, "bridge")
                // Elapsed milliseconds from the start of reset to the failure, reported with
                // error_code 1 under the event type requestAuth.
                val costTime = System.currentTimeMillis() - startTime
                //auth请求异常监控
                val metric = JSONObject()
                JsonUtils.safePut(metric, "auth_error_time_cost", costTime)
                val category = JSONObject()
                JsonUtils.safePut(category, "error_msg", "auth 请求异常: " + t.message)
                JsonUtils.safePut(category, "error_code", 1)
                JsonUtils.safePut(category, "event_type", "requestAuth")
                BridgeEventLogger.report(1, "requestAuth", metric, category)
            }
        }


    }


}
