/*
 * Singleton that satisfies IWebx by passing every call and its arguments unchanged to the resolved
 * service implementation, so callers need not look the service up themselves.
 */
package com.bytedance.edu.webview.api.webx

import android.content.Context
import android.webkit.WebView
import app.support.utils.AppUtils
import lib.sdk.webx.ResponseState

object WebxDel : IWebx {

    /**
     * Resolved once, when the object is first accessed; all three methods share this instance.
     */
    private val mDp = AppUtils.getServiceImpl(IWebx::class.java)

    override fun addExtension(extension: Class<out ResponseState<*>>?, create: (ResponseState<*>) -> Unit) {
        mDp.addExtension(extension, create)
    }

    override fun configSecLink(webView: WebView, enable: Boolean, scene: String) {
        mDp.configSecLink(webView, enable, scene)
    }

    override fun createWebview(context: Context, isFromPreCreated: Boolean): WebView {
        return mDp.createWebview(context, isFromPreCreated)
    }
}
