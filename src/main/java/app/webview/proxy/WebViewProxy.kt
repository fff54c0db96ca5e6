/*
 * A singleton Factory that forwards every call to the settable delegate. While delegate is null,
 * shouldInterceptUrl returns false, createWebView returns null and setListener does nothing.
 */
package app.webview.proxy

import android.content.Context
import android.webkit.WebView
import app.sdk.webview.proxy.factory.Factory
import app.sdk.webview.proxy.listener.WebViewListener

object WebViewProxy : Factory {
    @JvmField
    var delegate: Factory? = null

    override fun shouldInterceptUrl(url: String, view: WebView?, isOverrideUrlLoading: Boolean): Boolean = delegate?.shouldInterceptUrl(url, view, isOverrideUrlLoading) ?: false

    override fun createWebView(context: Context, url: String): WebView? = delegate?.createWebView(context, url)

    override fun setListener(url: String, webViewListener: WebViewListener): Factory {
        delegate?.setListener(url, webViewListener)
        // Returns the proxy itself rather than the delegate, so chained calls keep going through
        // the proxy.
        return this
    }
}
