/*
 * Gathers the setup for a web view: the URL, an init listener, offline config, error and loading
 * callbacks, and optional title bar and full-screen video views.
 */
package app.web.view

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.webview.offline.api.EgglOfflineConfig
import com.zalvolia.android.webview.api.webx.IWebViewInitListener

data class WebViewInnerParam(
    var url: String,
    var iWebViewInitListener: IWebViewInitListener? = null,
    var egglOfflineConfig: EgglOfflineConfig? = null,
    var iErrorView: WebViewCallback? = null,
    var iLoadingView: WebViewCallback? = null,
    val autoHideLoadingView: Boolean = true,
    var flFullVideoView: ViewGroup? = null,
    var flTitleBar: View? = null,
    var tvTitleBar: TextView? = null,
    var appInfo: ApplicationInfo? = null
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * leave it out; the same holds for the three properties below.
     */
    var progressBar: ProgressBar? = null
    var title: String = ""

    var showTitleBar: Boolean = true
    var showLoading: Boolean = true
}
