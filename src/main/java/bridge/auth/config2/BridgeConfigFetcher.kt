/*
 * Fetches the per-host bridge permission config over the network and parses it into a
 * ConfigResult. The result, or null on any failure, is passed to the caller's callback, and then
 * timing and outcome are reported through BridgeEventLogger. fetchConfig enqueues a request built
 * from the given params: onResponse parses the body, onFailure handles request errors, and the
 * outer catch handles errors thrown while setting the request up. The static helper copies
 * non-empty JSON array strings into the result's lists. Each outcome reports its own code: 0 for
 * success, 3 for an empty or unparsable body, 2 for a request failure and 1 for a setup exception.
 */
package bridge.auth.config2

import com.bytedance.common.utility.StringUtils
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask
import com.bytedance.sdk.bridge.js.auth.ConfigRequestApi
import com.bytedance.ttnet.utils.RetrofitUtils
import app.rpc.network.ApiCall
import app.rpc.network.ResponseCallback
import app.bridge.monitor.BridgeEventLogger
import app.bridge.BridgeGlobals
import app.support.json.JsonUtils
import app.support.utils.AppUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BridgeConfigFetcher : ConfigTask() {
    companion object {
        @JvmStatic
        fun addNonEmptyStrings(array: JSONArray?, list: MutableList<String>?) {
            // A null array or a null list makes this a no-op; otherwise items are appended in
            // array order after whatever the list already holds.
            if (array == null || list == null) return
            val len = array.length()
            for (i in 0 until len) {
                val item = array.optString(i)
                // optString turns non-string elements into their string form and empty results are
                // dropped, so the array ["a","",5] adds "a" and "5".
                if (!StringUtils.isEmpty(item)) {
                    list.add(item)
                }
            }
        }
        const val TAG = "a"
    }

    override fun fetchConfig(params: Map<String, String>,callback: BridgeConfigTask.a_2<String, ConfigResult>,) {
        // This start time is shared by every timing metric below, including the ones computed
        // later inside the callbacks.
        val startTime = System.currentTimeMillis()

        try {
            val apiService = RetrofitUtils.g(
                "https://config.example",
                ConfigRequestApi::class.java
            )
            apiService.getConfig(params).enqueue(object : ResponseCallback<String> {
                override fun onResponse(
                    call: ApiCall<String>,
                    response: SsResponse<String>
                ) {
                    val resp = response.body()
                    // A null or empty body skips parsing and goes to the failure path at the end.
                    if(!resp.isNullOrEmpty()){
                        try {
                            val jsonObject = JSONObject(resp)
                            val message = jsonObject.optString("message")
                            // The response counts only when the top-level message is exactly
                            // "success" and it has a data object. For example,
                            // {"message":"success","data":{"call":["app.a"],"event":["e"]}} gives
                            // calls [app.a] and events [e], and infos stays as ConfigResult
                            // created it.
                            if ("success" == message) {
                                val data = jsonObject.optJSONObject("data")
                                if (null != data) {
                                    val configResult = ConfigResult()
                                    val callArray = data.optJSONArray("call")
                                    addNonEmptyStrings(
                                            callArray,
                                            configResult.calls
                                    )
                                    val infoArray = data.optJSONArray("info")
                                    addNonEmptyStrings(
                                            infoArray,
                                            configResult.infos
                                    )
                                    val eventArray = data.optJSONArray("event")
                                    addNonEmptyStrings(
                                            eventArray,
                                            configResult.events
                                    )
                                    // handle result
                                    callback.a(configResult)
                                    // config success监控
                                    val configCostTime = System.currentTimeMillis() - startTime
                                    // Monitoring happens only after callback.a has already been
                                    // called with the result.
                                    val configTracker =
                                            JSONObject()
                                    JsonUtils.safePut(
                                            configTracker,
                                            "config_success_time_cost",
                                            configCostTime
                                    )
                                    val configTrackerCategory =
                                            JSONObject()
                                    JsonUtils.safePut(
                                            configTrackerCategory,
                                            "error_msg",
                                            "config success"
                                    )
                                    // 上报监控
                                    BridgeEventLogger.report(0, "requestConfig", configTracker, configTrackerCategory)
                                    // Returning here keeps the success case from also reaching the
                                    // null callback and the failure report below.
                                    return
                                }
                            }
                        } catch (e: JSONException) {
                            // A malformed body is only printed, and control then reaches the null
                            // path like any other unusable response.
                            e.printStackTrace()
                        }
                    }
                    // This is reached for an empty body, a message other than "success", missing
                    // data or a JSON parse error, and all of these share one report with code 3.
                    callback.a(null)
                    // config 结果为空或无法解析监控
                    val totalCostTime = System.currentTimeMillis() - startTime
                    val metric =
                            JSONObject()
                    JsonUtils.safePut(
                            metric,
                            "config_failure_time_cost",
                            totalCostTime
                    )
                    val category =
                            JSONObject()
                    JsonUtils.safePut(category, "error_msg", "config success empty")
                    // 上报监控
                    BridgeEventLogger.report(3, "requestConfig", metric, category)
                }

                override fun onFailure(
                    call: ApiCall<String>,
                    ex: Throwable
                ) {
                    // A request failure also passes null to callback.a, so the caller sees no
                    // difference from an unusable body; only the monitoring report differs.
                    callback.a(null)
                    // config请求失败监控
                    val totalCostTime1 = System.currentTimeMillis() - startTime
                    val metric =
                            JSONObject()
                    JsonUtils.safePut(
                            metric,
                            "config_failure_time_cost",
                            totalCostTime1
                    )
                    val category =
                            JSONObject()
                    // The exception message is appended as is, so a null message gives
                    // "config_failure: null".
                    JsonUtils.safePut(category, "error_msg", "config_failure: " + ex.message)
                    JsonUtils.safePut(category, "error_code", 2)
                    JsonUtils.safePut(category, "event_type", "requestConfig")
                    // 上报监控
                    BridgeEventLogger.report(2, "requestConfig", metric, category)
                }
            })
        } catch (t: Throwable) {
            // Handles failures thrown while building the API service or enqueueing the call, and
            // reports them with their own metric name, config_error_time_cost, and code 1.
            val errorMsg = "config请求异常: " + t.message
            if (BridgeGlobals.config?.isLogEnabled() == true) {
                AppUtils.logErrorConcatThree(TAG, " - ", errorMsg, "bridge")
            }

            // config异常监控
            val totalCostTime = System.currentTimeMillis() - startTime
            val metric = JSONObject()
            JsonUtils.safePut(metric, "config_error_time_cost", totalCostTime)
            val category = JSONObject()
            JsonUtils.safePut(category, "error_msg", "config请求异常: " + t.message)
            JsonUtils.safePut(category, "error_code", 1)
            JsonUtils.safePut(category, "event_type", "requestConfig")
            // 上报监控
            BridgeEventLogger.report(1, "requestConfig", metric, category)
        }
    }

}
