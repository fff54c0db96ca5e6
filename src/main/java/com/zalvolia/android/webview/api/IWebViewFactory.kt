/*
 * Service contract that checks URLs, builds WebViewInnerParam for a URL and creates
 * IWebViewWrapper views for a FragmentActivity; WebViewFactoryDelegator forwards calls to its
 * registered implementation.
 */
package com.zalvolia.android.webview.api

import androidx.fragment.app.FragmentActivity
import app.web.view.WebViewInnerParam
import com.bytedance.news.common.service.manager.IService

interface IWebViewFactory : IService{
    /**
     * 判断url是否安全
     */
    fun isSafeUrl(url: String): Boolean

    /**
     * 构造WebView需要的参数
     */
    fun buildCommonWebViewInnerParam(url: String): WebViewInnerParam

    /**
     * 创建com.esc.android.webview.api.IWebViewWrapper
     * 相当于是 WebViewWrapper 的工厂函数
     */
    fun createWebViewWrapper(context: FragmentActivity): IWebViewWrapper
}
