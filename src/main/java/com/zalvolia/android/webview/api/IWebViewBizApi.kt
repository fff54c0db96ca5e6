/*
 * Service contract, extending IService, that preloads a WebView into a given container for a page
 * URL and wraps network requests whose outcome is delivered to a JsResultListener.
 */
package com.zalvolia.android.webview.api

import android.app.Activity
import android.view.ViewGroup
import app.web.callback.JsResultListener
import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface IWebViewBizApi : IService {

    /**
     * 查询指定页面需要预加载的webview
     */
    fun preloadSpecialWebView(
        activity: Activity,
        webUrl: String?,
        webviewContainer: ViewGroup
    )

    /**
     * 接口请求的封装
     */
    fun fetch(
        url: String,
        method: String,
        body: String,
        headers: JSONObject?,
        params: JSONObject?,
        callback: JsResultListener
    )
}
