/*
 * Abstract ConstraintLayout base for views that host a WebView, exposing data loading, reload,
 * render callbacks, page monitoring and loading-indicator hooks for subclasses to implement.
 * IWebViewFactory.createWebViewWrapper returns instances of it.
 */
package com.zalvolia.android.webview.api

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.web.view.WebViewInnerParam
import org.json.JSONArray
import org.json.JSONObject

abstract class IWebViewWrapper  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * 获取webview实例
     */
    abstract fun getWebview(): WebView

    /**
     * 填充数据
     */
    abstract fun initData(innerParam: WebViewInnerParam)

    /**
     * webview刷新
     */
    abstract fun reload()

    /**
     * Render callbacks default to no-ops, so subclasses override only the ones they need.
     */
    open fun onWebPageRenderSuccess(path: String?, url: String?) {}

    open fun onWebPageRenderFailed(path: String?, url: String?, errNo: Int, errTips: String?) {}

    /**
     * 落地页性能监控，包括单页面性能、页面渲染成功率
     */
    abstract fun h5MonitorTrack(
        performance: JSONObject?,
        renderSuccessInfo: JSONObject?,
        renderFailureInfo: JSONObject?,
        business: JSONArray?,
        dimension: JSONObject?
    )

    /**
     * 隐藏较大的loading
     */
    abstract fun hideBigLoadingView()
}
