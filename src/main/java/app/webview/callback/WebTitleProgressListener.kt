/*
 * Receives a page's title and loading progress from the WebView chrome client.
 */
package app.webview.callback

import android.webkit.WebView

interface WebTitleProgressListener {
    fun onTitleReceived(view: WebView, title: String)
    fun onProgressChanged(view: WebView, newProgress: Int)
}
