// Stand-in for the JS bridge SDK's URL channel: a page that cannot call the script interface
// navigates to a bridge URL (bytedance://...); the web view client hands that URL here, and the
// messages the page has queued are fetched from its script and run as bridge calls.
package bridge.message

import android.webkit.WebView
import app.bridge.JsBridgeDelegate
import org.json.JSONArray

class JsMessageDelegate {
    companion object {
        val instance = JsMessageDelegate()
    }

    fun isBridgeUrl(url: String): Boolean = url.startsWith("bytedance://")

    /** The page whose queued messages a dispatch fetches. */
    fun buildMessage(view: WebView): WebView = view

    fun dispatch(view: WebView, url: String, extra: Any?) {
        view.evaluateJavascript("javascript:window.JSBridge&&window.JSBridge._fetchQueue()") { queue ->
            val messages = try {
                JSONArray(queue)
            } catch (e: Exception) {
                JSONArray()
            }
            val page = JsBridgeDelegate.ScriptInterface(view, null)
            for (i in 0 until messages.length()) {
                messages.optJSONObject(i)?.let { page._invokeMethod(it.toString()) }
            }
        }
    }
}
