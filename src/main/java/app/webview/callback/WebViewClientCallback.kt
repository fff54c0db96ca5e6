/*
 * Lets a listener follow page start, page finish, load errors and render process loss reported for
 * a WebView.
 */
package app.webview.callback

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

interface WebViewClientCallback {
    fun onPageStarted(view: WebView, url: String?)
    fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?, main: Boolean)
    fun onPageFinished(view: WebView, url: String?)
    fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean
}
