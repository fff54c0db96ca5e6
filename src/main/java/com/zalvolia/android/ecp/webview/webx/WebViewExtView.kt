/*
 * Wraps one web view, made at construction, and drives it from a WebViewInnerParam. Until initData
 * stores the param, every param-based view update is a no-op. The failed flag ties the client
 * callbacks together: a main-frame error sets it, onPageStarted and reload clear it, and
 * onPageFinished reads it.
 */
package com.zalvolia.android.ecp.webview.webx

import app.gecko2.response.ResponseState
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.webx.core.webview.WebViewContainer
import webview.offline.OfflineWebViewInterceptor
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.bridge.JsBridgeDelegate
import app.web.ui.FileChooser
import app.web.ui.FileChooserController
import app.web.view.WebViewInnerParam
import app.webview.callback.ExWebViewClient
import app.webview.callback.FullscreenChromeClient
import app.webview.callback.WebTitleProgressListener
import app.webview.callback.WebViewClientCallback
import bridge.safelist.UrlSafeChecker
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.webview.api.jsbridge.JsBridgeDel
import com.bytedance.edu.webview.api.webx.WebxDel
import com.zalvolia.android.webview.api.IWebViewWrapper
import org.json.JSONArray
import org.json.JSONObject

/**
 * The web container view: holds the page's web view, hands it to the JS bridge (set up once, its
 * protected calls checked against the safe list of page hosts), loads the page of
 * its param and shows the param's loading, progress, title and error views as the page loads.
 */
class WebViewExtView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IWebViewWrapper(context, attrs, defStyleAttr), WebViewClientCallback, WebTitleProgressListener {
    /**
     * Made once per view; getWebview and getWvContent both return this same instance.
     */
    private val webView: WebView = WebxDel.createWebview(context, false)
    private var param: WebViewInnerParam? = null
    private var fileChooserHelper: FileChooser? = null
    /**
     * True from a main-frame error until the next page start or reload; keeps onPageFinished from
     * marking the error view loaded.
     */
    private var failed = false

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getWebview(): WebView = webView

    fun getWvContent(): WebView? = webView

    fun setFileChooserHelper(helper: FileChooser?) {
        fileChooserHelper = helper
    }

    override fun initData(innerParam: WebViewInnerParam) {
        param = innerParam
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = ExWebViewClient(this)
        // Without an activity, no chrome client is set and the bridge is given a null lifecycle.
        val activity = findActivity(context)
        if (activity != null) {
            webView.webChromeClient = FullscreenChromeClient(this, activity, this, innerParam.flFullVideoView)
        }
        // Each call to initData initializes the bridge again and sets a new URL checker.
        JsBridgeDel.init(AppConfigDelegate.isDebug())
        JsBridgeDel.setUrlChecker(UrlSafeChecker()::isAllowed)
        JsBridgeDelegate.delegateWebView(webView, (activity as? LifecycleOwner)?.lifecycle)
        // The offline interceptor is attached only when there are providers. A provider whose data
        // source service isn't found is skipped; each other provider has its data source created
        // with its config before it is added.
        innerParam.egglOfflineConfig?.providers?.takeIf { it.isNotEmpty() }?.let { providers ->
            val interceptor = OfflineWebViewInterceptor()
            for (info in providers) {
                val dataSource = ServiceManager.getService(info.offlineDataSourceClz) ?: continue
                dataSource.onCreateDataSource(info.config)
                interceptor.dataSourceProviders.add(OfflineWebViewInterceptor.DataSourceProvider(info.config, dataSource))
            }
            ResponseState.Provider<WebViewContainer>().attach(webView, interceptor)
        }
        // The file chooser is attached only if setFileChooserHelper ran before initData; a later
        // call doesn't attach it.
        fileChooserHelper?.let { helper ->
            ResponseState.Provider<WebViewContainer>().attach(webView, FileChooserController().apply { chooserHelper = helper })
        }
        innerParam.tvTitleBar?.text = innerParam.title
        if (innerParam.showLoading) {
            showBigLoadingView()
        }
        // The load starts last, so the clients, bridge and interceptors are in place for the first
        // request.
        webView.loadUrl(innerParam.url)
    }

    override fun reload() {
        failed = false
        webView.reload()
    }

    override fun h5MonitorTrack(
        performance: JSONObject?,
        renderSuccessInfo: JSONObject?,
        renderFailureInfo: JSONObject?,
        business: JSONArray?,
        dimension: JSONObject?
    ) {
        LogDelegator.i(TAG, "h5MonitorTrack ${webView.url} $performance $renderSuccessInfo $renderFailureInfo")
    }

    override fun hideBigLoadingView() {
        param?.iLoadingView?.onLoad()
    }

    fun showBigLoadingView() {
        param?.iLoadingView?.onFail()
    }

    override fun onPageStarted(view: WebView, url: String?) {
        failed = false
        param?.progressBar?.visibility = View.VISIBLE
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?, main: Boolean) {
        // Only main-frame errors mark the page failed and show the error view; sub-resource errors
        // are ignored.
        if (main) {
            failed = true
            param?.iErrorView?.onFail()
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        param?.progressBar?.visibility = View.GONE
        if (!failed) {
            param?.iErrorView?.onLoad()
        }
        // With no param, or unless autoHideLoadingView is false, the loading view hides when the
        // page finishes.
        if (param?.autoHideLoadingView != false) {
            hideBigLoadingView()
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        param?.iErrorView?.onFail()
        // Returning true reports the dead renderer as handled, so the app process isn't killed
        // along with it.
        return true
    }

    override fun onTitleReceived(view: WebView, title: String) {
        // A received page title fills the title bar only when the param has no title of its own.
        if (param?.title.isNullOrEmpty()) {
            param?.tvTitleBar?.text = title
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        param?.progressBar?.progress = newProgress
    }

    /**
     * Follows baseContext links until an Activity is found; a context that is neither gives null.
     */
    private fun findActivity(context: Context?): android.app.Activity? = when (context) {
        is android.app.Activity -> context
        is android.content.ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        private const val TAG = "WebViewExtView"
    }
}
