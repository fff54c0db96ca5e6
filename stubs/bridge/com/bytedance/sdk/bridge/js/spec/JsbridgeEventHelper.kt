// Stand-in for the JS bridge SDK's event sender: an event with its params goes to the page's
// script as an event message, in the form of the call results JsContext sends.
package com.bytedance.sdk.bridge.js.spec

import android.webkit.WebView
import org.json.JSONObject

object JsbridgeEventHelper {
    fun a(event: String, params: JSONObject?, webView: WebView) {
        val message = JSONObject()
            .put("__msg_type", "event")
            .put("__event_id", event)
            .put("__params", params ?: JSONObject())
        webView.evaluateJavascript("javascript:window.JSBridge&&window.JSBridge._handleMessageFromApp($message)", null)
    }
}
