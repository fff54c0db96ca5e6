// Stand-in for the JS bridge SDK's call context: the page's activity, web view, url and callback
// id; a result goes back to the page's script as a callback message.
package app.bridge.page.context

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import bridge.webview.BridgeCallback
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

class JsContext(
    private val activity: Activity?,
    private val webView: WebView?,
    val callbackId: String,
    val url: String?,
) : BridgeCallback {
    fun a(): Activity? = activity

    fun b(): WebView? = webView

    fun d(): Any? = webView

    fun e(): String? = url

    /** The page's bridge session; this host keeps none beyond the call. */
    fun getSession(): Any? = null

    fun c(result: BridgeResult) {
        val params = JSONObject()
            .put("code", result.code)
            .put("msg", result.message ?: "")
            .put("data", result.data ?: JSONObject())
        val message = JSONObject()
            .put("__msg_type", "callback")
            .put("__callback_id", callbackId)
            .put("__params", params)
        val script = "javascript:window.JSBridge&&window.JSBridge._handleMessageFromApp($message)"
        val view = webView ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.evaluateJavascript(script, null)
        } else {
            Handler(Looper.getMainLooper()).post { view.evaluateJavascript(script, null) }
        }
    }

    override fun getActivity(): Activity? = activity

    override fun getWebView(): WebView? = webView

    override fun sendResult(result: BridgeResult) = c(result)
}
