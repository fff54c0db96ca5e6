package com.zalvolia.android.ecp.webview.webx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import app.bridge.JsBridgeDelegate
import app.web.ui.FileChooser
import app.web.view.WebViewInnerParam
import app.webview.callback.WebTitleProgressListener
import app.webview.callback.WebViewClientCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.webview.api.webx.WebxDel
import com.zalvolia.android.webview.api.IWebViewWrapper
import org.json.JSONArray
import org.json.JSONObject

/**
 * The web container view: holds the page's web view, hands it to the JS bridge, loads the page of
 * its param and shows the param's loading, progress, title and error views as the page loads.
 */
class WebViewExtView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IWebViewWrapper(context, attrs, defStyleAttr), WebViewClientCallback, WebTitleProgressListener {
    private val webView: WebView = WebxDel.createWebview(context, false)
    private var param: WebViewInnerParam? = null
    private var fileChooserHelper: FileChooser? = null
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
        webView.webViewClient = PageClient(this)
        webView.webChromeClient = PageChromeClient(this)
        val activity = findActivity(context)
        JsBridgeDelegate.delegateWebView(webView, (activity as? LifecycleOwner)?.lifecycle)
        innerParam.tvTitleBar?.text = innerParam.title
        if (innerParam.showLoading) {
            showBigLoadingView()
        }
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

    override fun onPageStarted(view: WebView, url: String) {
        failed = false
        param?.progressBar?.visibility = View.VISIBLE
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String, main: Boolean) {
        if (main) {
            failed = true
            param?.iErrorView?.onFail()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        param?.progressBar?.visibility = View.GONE
        if (!failed) {
            param?.iErrorView?.onLoad()
        }
        if (param?.autoHideLoadingView != false) {
            hideBigLoadingView()
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        param?.iErrorView?.onFail()
        return true
    }

    override fun onTitleReceived(view: WebView, title: String) {
        if (param?.title.isNullOrEmpty()) {
            param?.tvTitleBar?.text = title
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        param?.progressBar?.progress = newProgress
    }

    private fun findActivity(context: Context?): android.app.Activity? = when (context) {
        is android.app.Activity -> context
        is android.content.ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /** Tells the view of the page's start, main-frame errors and finish. */
    private class PageClient(private val listener: WebViewClientCallback) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            listener.onPageStarted(view, url.orEmpty())
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            listener.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString(), request.isForMainFrame)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            listener.onPageFinished(view, url.orEmpty())
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
            listener.onRenderProcessGone(view, detail)
    }

    /** Tells the view of the page's title and load progress. */
    private class PageChromeClient(private val listener: WebTitleProgressListener) : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            listener.onTitleReceived(view, title.orEmpty())
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            listener.onProgressChanged(view, newProgress)
        }
    }

    companion object {
        private const val TAG = "WebViewExtView"
    }
}
