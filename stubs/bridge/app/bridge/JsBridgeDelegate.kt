// Stand-in for the JS bridge SDK's web view delegate: puts the bridge's script interface on a web
// view; each message the page's script posts ({"func", "params", "__callback_id", "currentUrl"})
// is run as a bridge call on the main thread.
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import app.bridge.page.JsCallTask
import app.bridge.page.context.JsContext
import bridge.message.BridgeMessage
import org.json.JSONObject

object JsBridgeDelegate {
    const val INTERFACE_NAME = "JS2NativeBridge"

    fun delegateWebView(webView: WebView, lifecycle: Lifecycle?) {
        webView.addJavascriptInterface(ScriptInterface(webView, lifecycle), INTERFACE_NAME)
    }

    class ScriptInterface(private val webView: WebView, private val lifecycle: Lifecycle?) {
        @JavascriptInterface
        fun _invokeMethod(message: String) {
            val json = JSONObject(message)
            val msg = BridgeMessage(json, INTERFACE_NAME)
            val context = JsContext(activityOf(webView.context), webView, msg.callbackId, msg.currentUrl)
            Handler(Looper.getMainLooper()).post(JsCallTask(json.optString("func"), context, lifecycle, msg.params))
        }

        private fun activityOf(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> activityOf(context.baseContext)
            else -> null
        }
    }
}
