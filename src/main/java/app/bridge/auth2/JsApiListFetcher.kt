/*
 * Fetches the list of JS API names a signed page may call and returns it through the given
 * callback. fetchConfig posts the auth JSON from extras to one of two hosts. It then parses the
 * reply's data.jsapi_list with parseJsApiList into a ConfigResult. callback.a gets that result on
 * success. It gets null on a failed request, an empty or unparsable body, a nonzero code, or an
 * exception while building the request.
 */
package app.bridge.auth2

import bridge.auth.config2.ConfigResult
import bridge.auth.config2.ConfigTask
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask
import com.bytedance.ttnet.utils.RetrofitUtils
import com.zalvolia.android.ecp.webview.auth.OpConfigRequestApi
import app.rpc.network.ApiCall
import app.rpc.network.ResponseCallback
import com.bytedance.retrofit2.mime.TypedByteArray
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsApiListFetcher : ConfigTask() {
    override fun fetchConfig(extras: Map<String, String>, callback: BridgeConfigTask.a_2<String, ConfigResult>?) {
        try {
            // isUseBoe selects the test host; otherwise the release host is used.
            val host = if (AppConfigDelegate.isUseBoe()) BOE_HOST else RELEASE_HOST
            val requestService = RetrofitUtils.g(host, OpConfigRequestApi::class.java)
            val requestCall =
                    requestService.getConfig(
                            TypedByteArray("application/json; charset=utf-8", (extras["auth"] ?: "").toByteArray())
                    )

            if (requestCall != null) {
                requestCall.enqueue(object : ResponseCallback<String> {
                    override fun onResponse(call: ApiCall<String>, response: SsResponse<String>) {
                        val body = response.body()
                        val hasResult = body?.isNotEmpty() ?: false
                        if (hasResult) {
                            try {
                                val ret = JSONObject(body!!)
                                val code = ret.optInt("code")
                                // Only code 0 is accepted here; optInt also yields 0 when the
                                // field is absent.
                                if (code == 0) {
                                    val data = ret.optJSONObject("data")
                                    val result = ConfigResult()
                                    // A missing data object or jsapi_list leaves calls empty but
                                    // still counts as a result.
                                    parseJsApiList(data?.optJSONArray("jsapi_list"), result.calls)
                                    callback?.a(result)
                                    // Returning here skips the null callback below, so a success
                                    // is reported once.
                                    return
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        callback?.a(null)
                    }

                    override fun onFailure(call: ApiCall<String>, t: Throwable) {
                        callback?.a(null)
                    }
                })
            }
        } catch (e: Exception) {
            callback?.a(null)
        }
    }

    /**
     * Same copy as in JsApiAuthConfig, except that a null list is also ignored.
     */
    private fun parseJsApiList(array: JSONArray?, list: MutableList<String>?) {
        if (array != null && list != null) {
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

    companion object {

        private const val BOE_HOST = "https://test.api.example"
        private const val RELEASE_HOST = "https://api.example/"
    }
}
