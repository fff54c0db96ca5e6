/*
 * Adapts an RPC callback to a JsResultListener. A successful reply string is parsed as JSON and
 * forwarded with its err_no code. A failure forwards the response object given at construction.
 * Parsing and listener errors are only printed.
 */
package app.web.probe

import lib.core.rpc.callback.RpcCallback
import app.web.callback.JsResultListener
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import org.json.JSONException
import org.json.JSONObject

/**
 * response is not changed here; it is only sent to the listener when the call fails.
 */
class JsonResultCallback(
    private val callback: JsResultListener,
    private val response: JSONObject
) : RpcCallback {
    override fun onSuccess(data: Any?) {
        // The cast throws ClassCastException for a non-String payload, before the patch check
        // runs.
        val result = data as String?
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, null, false, 17048).isSupported) return
        try {
            val jsonObj = JSONObject(result)
            // err_no falls back to -1 when the key is missing or not numeric, so -1 marks a reply
            // without a code.
            callback.onResult(true, jsonObj.optInt("err_no", -1), jsonObj)
        } catch (e: JSONException) {
            // A malformed reply is printed and dropped, so in that case the listener gets no call
            // at all.
            e.printStackTrace()
        }

    }

    override fun onFailure(e: RpcException) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, null, false, 17049).isSupported) return
        try {
            // A failure always reports code 0 with the prepared response; the RpcException itself
            // is not passed on.
            callback.onResult(false, 0, response)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
