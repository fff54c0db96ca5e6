/*
 * Mutable state written by ScrollTouchListener and read by ScrollByExtension.
 */
package app.web.ui

import android.webkit.WebView

class ScrollState {
    var webView: WebView? = null
    var offsetX = 0f
    var offsetY = 0f
}
