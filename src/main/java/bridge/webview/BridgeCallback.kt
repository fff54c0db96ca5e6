/*
 * Gives bridge handlers the hosting Activity and WebView, and a way to send results back to the
 * page.
 */
package bridge.webview

import android.app.Activity
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult

interface BridgeCallback {

    /**
     * 获取我们内部的Activity
     */
    val activity: Activity

    val webView: WebView

    /**
     * 将结果传递给前端
     */
    fun sendResult(result: BridgeResult)
}
