/*
 * Answers the page's op.config bridge call by deciding which JS APIs the page's URL may use.
 * config passes the call to handleAuthConfig. For an empty URL (code 0) or a host the registered
 * checker accepts (code 1), handleAuthConfig replies at once. Otherwise it builds a signed request
 * from appId, timestamp, nonceStr, signature and jsApiList and hands it to the task backed by
 * JsApiListFetcher. A result known at once is written to output; one that arrives later reaches
 * the page through ConfigCallback.
 */
package app.bridge.auth2

import android.net.Uri
import app.task.GsonUtils
import bridge.annotation.BridgeContextParam
import bridge.annotation.BridgeMethod
import common.core.bridge.base.annotation.BridgeParam
import bridge.auth.config2.AuthCheckerHolder
import bridge.auth.config2.BridgeAuthChecker
import app.bridge.auth.ConfigAuthStep
import bridge.auth.config2.ConfigResult
import app.bridge.page.context.JsContext
import bridge.webview.BridgeCallback
import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask
import com.bytedance.sdk.bridge.model.BridgeResult
import com.zalvolia.android.ecp.account.api.ICommonUserInfoDelegator
import com.zalvolia.android.ecp.webview.auth.AuthParam
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class JsApiAuthConfig : ConfigAuthStep<String, ConfigResult>(JsApiListFetcher()) {

    @BridgeMethod(
            privilege = "public",
            value = "op.config"
    )
    /**
     * Only a JsContext caller gets a reply, and a false return from handleAuthConfig sends nothing
     * here. Any exception, including a checker that is not a BridgeAuthChecker, is answered with
     * an error result.
     */
    fun config(@BridgeContextParam callback: BridgeCallback, @BridgeParam("__all_params__") allParam: JSONObject) {
        if (callback is JsContext) {
            try {
                val output = JSONObject()
                if (handleAuthConfig(callback, allParam, output)) {
                    callback.sendResult(BridgeResult.d.g(output, "success"))
                }
            } catch (e: Exception) {
                callback.sendResult(BridgeResult.d.b("error"))
            }
        }
    }

    /**
     * Returns true when output is complete and must be sent now, and false when ConfigCallback
     * answers instead.
     */
    @Throws(JSONException::class)
    fun handleAuthConfig(bc: JsContext, param: JSONObject, output: JSONObject): Boolean {
        val id = bc.url

        if (id.isNullOrEmpty()) {
            output.put("code", 0)
            return true
        }

        val checker = AuthCheckerHolder.checker
        if (checker != null && (checker as BridgeAuthChecker).isSecureHost(id)) {
            output.put("code", 1)
            return true
        }

        val extras = HashMap<String, String>(5)
        // scheme://host/path of the page, without query and fragment
        val uri = try {
            Uri.parse(id).let { it.scheme + "://" + it.host + it.path }
        } catch (ignore: Exception) {
            ""
        }

        val jsList = ArrayList<String>()
        parseJsApiList(param.optJSONArray("jsApiList"), jsList)
        // AuthParam becomes one JSON string under auth, which JsApiListFetcher posts as the
        // request body; a null from toJson leaves it empty.
        extras["auth"] = GsonUtils.toJson(AuthParam(
                app_id = param.optString("appId"),
                timestamp = param.optString("timestamp"),
                noncestr = param.optString("nonceStr"),
                signature = param.optString("signature"),
                jsapi_list = jsList,
                org_id = ICommonUserInfoDelegator.currentOrgId(),
                url = uri
        )) ?: ""

        // A cached result is answered here at once. A null one leaves the answer to ConfigCallback.
        val cached = task.requestConfig(id, extras, ConfigCallback(bc))
        if (cached == null && bc.activity != null) {
            return false
        }

        if (cached != null) {
            output.put("code", 1)
            output.put("jsApiList", cached.calls)
            return true
        }

        return false
    }

    /**
     * Copies each non-empty string of array into list in index order, and a null or empty array
     * adds nothing. For ["a","","b"] it reads indices 0 to 2 and adds a and b.
     */
    private fun parseJsApiList(array: JSONArray?, list: MutableList<String>) {
        if (array != null) {
            val length = array.length()
            if (length > 0) {
                var i = 0
                while (true) {
                    val index = i + 1
                    val item = array.optString(i)
                    if (item != null && !item.isEmpty()) {
                        list.add(item)
                    }
                    if (index >= length) {
                        break
                    }

                    i = index
                }
            }
        }
    }

    class ConfigCallback(val callback: BridgeCallback?) : BridgeConfigTask.a_2<String, ConfigResult>() {

        override fun a(result: ConfigResult?) {
            super.a(result)
            callback?.let {
                // A null result, from a failed fetch or a nonzero server code, is sent as an error
                // with an empty JSON object.
                if (result == null) {
                    it.sendResult(BridgeResult.d.a("error", JSONObject()))
                } else {
                    val output = JSONObject()
                    try {
                        output.put("jsApiList", result.calls)
                        output.put("code", 1)
                    } catch (ignore: JSONException) {
                    }
                    it.sendResult(BridgeResult.d.g(output, "success"))
                }
            }
        }
    }
}
