/*
 * Handles the string result of a JavaScript check. A result of "true" runs appBridge.goBack() in
 * the activity's WebView and logs that result. Any other result calls the fallback with true.
 */
package app.web.ui

import android.webkit.ValueCallback
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity

class GoBackCallback(
    private val activity: WebxWebViewActivity,
    private val fallbackCallback: ((Boolean) -> Unit)?
) : ValueCallback<String> {
    /**
     * The patch check uses a null receiver with the static flag and passes the captured fields as
     * arguments.
     */
    override fun onReceiveValue(value: String?) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(activity, fallbackCallback, value), null, null,
            true, 17195
        )
        if (proxy.isSupported) return
        // evaluateJavascript returns a JavaScript true as the string "true"; null or any other
        // string takes the fallback branch.
        if ("true" == value) {
            // Nothing happens if the activity has no WebView at this point.
            activity.getWebView()?.evaluateJavascript(
                "javascript:appBridge.goBack()",
                JsResultLogger(value)
            )
        } else {
            fallbackCallback?.invoke(true)
        }
    }
}
