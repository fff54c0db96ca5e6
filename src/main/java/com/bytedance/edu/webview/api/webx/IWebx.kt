/*
 * Service contract for WebView setup: registering ResponseState extension classes with a creation
 * callback, configuring SecLink on a WebView for a scene, and creating WebView instances.
 */
package com.bytedance.edu.webview.api.webx

import android.content.Context
import android.webkit.WebView
import lib.sdk.webx.ResponseState
import com.bytedance.news.common.service.manager.IService

interface IWebx : IService {

    fun addExtension(extension : Class<out ResponseState<*>>?, create: (ResponseState<*>) -> Unit)

    fun configSecLink(webView: WebView, enable: Boolean, scene: String)

    fun createWebview(context: Context, isFromPreCreated: Boolean): WebView

}
