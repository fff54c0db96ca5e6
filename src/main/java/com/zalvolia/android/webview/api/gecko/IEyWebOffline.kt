/*
 * Service contract for offline web resources: setup and release, debug mode, a local copy of a URL
 * per business type, and local responses for WebView resource requests.
 */
package com.zalvolia.android.webview.api.gecko

import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.news.common.service.manager.IService

interface IEyWebOffline : IService {
    /**
     * 初始化方法
     */
    fun init()

    /**
     * 尝试加载本地资源
     */
    fun tryLoadLocalResource(url: String?, bizType: String, ): String?

    /**
     * 在webView中尝试加载本地资源
     */
    fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse?

    fun enableDebug()

    fun releaseWebOffline()

    fun initWebOffline()
}
