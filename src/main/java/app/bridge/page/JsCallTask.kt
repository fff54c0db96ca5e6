/*
 * Runs one JavaScript bridge call on a given JsContext. It looks up the session in BridgeRegistry,
 * checks params against the bridge's paramSpec, then checks privilege, and only then invokes the
 * method through BridgeHelper. Each failing step hands an error result to jsContext.c and reports
 * an IApmAgent event under component_bridge_sdk_monitor with a numeric code; the first failing
 * step ends the chain. The same code is kept in a local status that feeds a second, success-named
 * event sent at the end when monitoring is on.
 */
package app.bridge.page

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.bridge.BridgeGlobals
import app.bridge.BridgeHelper
import app.bridge.page.context.JsContext
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.services.apm.api.IApmAgent
import org.json.JSONObject

/**
 * Bridge name, context, lifecycle and params are fixed at construction, so one task carries one
 * call; run does all its work synchronously on whatever thread executes it.
 */
class JsCallTask constructor(val bridgeName: String, val jsContext: JsContext, val lifecycle: Lifecycle?, val params: JSONObject?) : java.lang.Runnable {
    override fun run() {
        // reported as "jsCall": 0 ok, 2 not found, 5 bad params, 3 no privilege, 4 null sync result
        var status = 0
        // Start time shared by every cost value below, so each one measures from here, including
        // the session lookup.
        val lastSt = System.currentTimeMillis()
        val bridgeSession =
            BridgeRegistry.instance.findSession(bridgeName, jsContext.b() ?: jsContext.d(), lifecycle)
        // URL for error reports: the url of jsContext.b() when present, else jsContext.e(); when
        // both are null no error_url key is written.
        val webUrl = jsContext.b()?.url ?: jsContext.e()
        val activity = jsContext.a()

        // No session for this name: status 2, reported as method not found.
        if (bridgeSession == null) {
            BridgeServiceHolder.instance
            val result = BridgeResult.a_2.d(BridgeResult.d, null, null, 3)
            jsContext.c(result)
            val info = JSONObject()
            if (webUrl != null) {
                info.put("error_url", "webPageUrl =  " + webUrl)
            }
            if (activity != null) {
                info.put("error_activity", "activity = " + activity.packageName)
            }
            info.put("error_msg", "js call error with method not found, bridgeName =  " + bridgeName)
            info.put("bridge_name", bridgeName)
            info.put("is_sync", 0)
            info.put("error_code", 2)
            info.put("event_type", "jsCall")
            // extra_params is filled only for fetch calls; for others fetchInfo stays null, and
            // org.json's put with a null value removes the key, so extra_params is absent.
            var fetchInfo: JSONObject? = null
            // Compares the text after the last dot, so "app.fetch" yields "fetch" and matches, and
            // a name with no dot is compared whole.
            if ("fetch".equals(
                    bridgeName.substringAfterLast(".")
                )
            ) {
                fetchInfo = JSONObject()
                fetchInfo.put("bridge_name", bridgeName)
                // A null params gives "" through the elvis, so both keys are always written for
                // fetch calls.
                fetchInfo.put("fetch_method", params?.optString("method") ?: "")
                fetchInfo.put("fetch_url", params?.optString("url") ?: "")
            }
            info.put("extra_params", fetchInfo)
            // The Int status is set here, before the JSONObject named status below shadows it
            // within this block; the final success event reads this value.
            status = 2
            val cost = JSONObject()
            cost.put("js_call_not_found_time_cost_time_cost", System.currentTimeMillis() - lastSt)
            val status = JSONObject()
            status.put("jsCall", 2)
            // getService may yield null, and the safe call then skips the event without failing
            // the call.
            val monitor = ServiceManager.getService(IApmAgent::class.java) as IApmAgent?
            monitor?.monitorEvent(
                "component_bridge_sdk_monitor",
                status,
                cost,
                info
            )
            // A null config counts as not debug.
            if (BridgeGlobals.config?.isDebug() == true) {
                Log.d("bridge", "JsBridgeRegistry - Bridge method not exist.")
            }
        } else {
            var bridge = bridgeSession.bridge

            // A non-null return means params failed bridge.paramSpec; that error object itself is
            // what goes to jsContext.c.
            val error = BridgeHelper.validateParams(
                params,
                bridge.paramSpec
            )
            if (error != null) {
                jsContext.c(error)

                val info = JSONObject()
                if (webUrl != null) {
                    info.put("error_url", "webPageUrl =  " + webUrl)
                }
                if (activity != null) {
                    info.put("error_activity", "activity = " + activity.packageName)
                }
                info.put("error_msg", "js call error with no params, bridgeName =  " + bridgeName)
                info.put("bridge_name", bridgeName)
                info.put("is_sync", 0)
                info.put("error_code", 5)
                info.put("event_type", "jsCall")
                var fetchInfo: JSONObject? = null
                if ("fetch".equals(
                        bridgeName.substringAfterLast(".")
                    )
                ) {
                    fetchInfo = JSONObject()
                    fetchInfo.put("bridge_name", bridgeName)
                    fetchInfo.put("fetch_method", params?.optString("method") ?: "")
                    fetchInfo.put("fetch_url", params?.optString("url") ?: "")
                }
                info.put("extra_params", fetchInfo)
                // Code 5; neither the privilege check nor the method runs after this.
                status = 5
                val cost = JSONObject()
                cost.put("js_call_no_params_time_cost", System.currentTimeMillis() - lastSt)
                val status = JSONObject()
                status.put("jsCall", 5)
                val monitor = ServiceManager.getService(IApmAgent::class.java) as IApmAgent?
                monitor?.monitorEvent(
                    "component_bridge_sdk_monitor",
                    status,
                    cost,
                    info
                )
            } else if (!BridgeRegistry.instance.checkPrivilege(jsContext, bridge)) {
                // Reached only when params passed validation but checkPrivilege returned false;
                // status becomes 3.
                jsContext.c(BridgeResult.d.e("", null))

                val info = JSONObject()
                if (webUrl != null) {
                    info.put("error_url", "webPageUrl =  " + webUrl)
                }
                if (activity != null) {
                    info.put("error_activity", "activity = " + activity.packageName)
                }
                info.put("error_msg", "js call error with no privilege, bridgeName =  " + bridgeName)
                info.put("bridge_name", bridgeName)
                info.put("is_sync", 0)
                info.put("error_code", 3)
                info.put("event_type", "jsCall")
                var fetchInfo: JSONObject? = null
                if ("fetch".equals(
                        bridgeName.substringAfterLast(".")
                    )
                ) {
                    fetchInfo = JSONObject()
                    fetchInfo.put("bridge_name", bridgeName)
                    fetchInfo.put("fetch_method", params?.optString("method") ?: "")
                    fetchInfo.put("fetch_url", params?.optString("url") ?: "")
                }
                info.put("extra_params", fetchInfo)
                status = 3
                val cost = JSONObject()
                cost.put("js_call_no_privilege_time_cost", System.currentTimeMillis() - lastSt)
                val monitor = JSONObject()
                monitor.put("jsCall", 3)
                val apmAgent = ServiceManager.getService(IApmAgent::class.java) as IApmAgent?
                apmAgent?.monitorEvent(
                    "component_bridge_sdk_monitor",
                    monitor,
                    cost,
                    info
                )
            } else {
                // Runs only after lookup, params and privilege all pass.
                val callResult =
                    BridgeHelper.invokeMethod(bridgeSession, params, jsContext)

                // Only a SYNC bridge returns its result to jsContext here; for any other mode
                // nothing is handed back by this task and status stays 0.
                if (bridge.mode == "SYNC") {
                    // A SYNC call that returns null is treated as an error with code 4 rather than
                    // passed on.
                    if (callResult == null) {
                        jsContext.c(BridgeResult.a_2.b(BridgeResult.d, "js call error with result null", null, 2))

                        val info = JSONObject()
                        if (webUrl != null) {
                            info.put("error_url", "webPageUrl =  " + webUrl)
                        }
                        if (activity != null) {
                            info.put("error_activity", "activity = " + activity.packageName)
                        }
                        info.put("error_msg", "js call error with null, bridgeName =  " + bridgeName)
                        info.put("bridge_name", bridgeName)
                        info.put("is_sync", 0)
                        info.put("error_code", 4)
                        info.put("event_type", "jsCall")
                        var fetchInfo: JSONObject? = null
                        if ("fetch".equals(
                                bridgeName.substringAfterLast(".")
                            )
                        ) {
                            fetchInfo = JSONObject()
                            fetchInfo.put("bridge_name", bridgeName)
                            fetchInfo.put("fetch_method", params?.optString("method") ?: "")
                            fetchInfo.put("fetch_url", params?.optString("url") ?: "")
                        }
                        info.put("extra_params", fetchInfo)
                        status = 4
                        val cost = JSONObject()
                        cost.put("js_call_null_time_cost", System.currentTimeMillis() - lastSt)
                        val monitor = JSONObject()
                        monitor.put("jsCall", 4)
                        val apmAgent = ServiceManager.getService(IApmAgent::class.java) as IApmAgent?
                        apmAgent?.monitorEvent(
                            "component_bridge_sdk_monitor",
                            monitor,
                            cost,
                            info
                        )
                    } else {
                        // Successful SYNC path: the non-null result is passed on and status stays
                        // 0.
                        jsContext.c(callResult);
                    }
                }
            }
        }
        // Sent whenever shouldMonitor is true, failures included, with jsCall carrying the status
        // code; a null shouldMonitor counts as false.
        if (BridgeGlobals.config.shouldMonitor ?: false) {
            val info = JSONObject()
            // The key embeds the bridge name, e.g. "app.close_js_call_success_time_cost", and
            // holds milliseconds since lastSt.
            info.put(StringBuilder().append(bridgeName).append("_js_call_success_time_cost").toString(),
                System.currentTimeMillis() - lastSt)
            val monitor = JSONObject()
            monitor.put("jsCall", status)
            monitor.put("bridge_name", bridgeName)
            // Sent as an empty object.
            val logExtra = JSONObject()
            val apmAgent = ServiceManager.getService(IApmAgent::class.java) as IApmAgent?
            apmAgent?.monitorEvent("component_bridge_sdk_monitor_success",
                monitor,
                info,
                logExtra)
        }

    }
}
