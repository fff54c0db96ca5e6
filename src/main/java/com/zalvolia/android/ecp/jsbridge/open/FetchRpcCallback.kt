/*
 * Turns the outcome of an op.fetch RPC into the reply sent over the bridge. On success the
 * response text is parsed as JSON and stored under "response" in the resultJson shared with
 * OpenBridgeModule.fetch, and that object is sent as the success payload. On failure, or when the
 * text does not parse as a JSON object, the exception text goes to BridgeResult.a_2.b together
 * with BridgeResult.d.
 */
package com.zalvolia.android.ecp.jsbridge.open

import app.bridge.result.BridgeResults
import lib.core.rpc.callback.RpcCallback
import bridge.webview.BridgeCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONException
import org.json.JSONObject

class FetchRpcCallback(
    private val resultJson: JSONObject,
    private val callback: BridgeCallback
) : RpcCallback {
    override fun onFailure(error: RpcException) {
        try {
            LogDelegator.d(TAG, "statusCode=${error.code}, error=$error")
            LogDelegator.d(TAG, "onFailure=$resultJson")
            callback.sendResult(
                BridgeResult.a_2.b(
                    BridgeResult.d,
                    error.toString(),
                    null,
                    2
                )
            )
        } catch (e: JSONException) {
            LogDelegator.e(TAG, e, "RpcCallback onFailure error")
        }
    }

    override fun onSuccess(o: Any?) {
        try {
            // For example "{\"ok\":true}" yields the payload {"response":{"ok":true}}. A JSON
            // array or plain text throws JSONException and takes the catch branch.
            val result = JSONObject(o as String)
            resultJson.put("response", result)
            callback.sendResult(BridgeResults.createSuccessResult(resultJson))
        } catch (e: JSONException) {
            LogDelegator.e(TAG, e, "RpcCallback onSuccess error")
            callback.sendResult(
                BridgeResult.a_2.b(
                    BridgeResult.d,
                    e.toString(),
                    null,
                    2
                )
            )
        }
    }

    companion object {
        private const val TAG = "CommonBridgeModule123"
    }
}
