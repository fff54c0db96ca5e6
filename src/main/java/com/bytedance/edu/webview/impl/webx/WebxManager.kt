/*
 * Keeps one shared WebView setup for the whole process and hands it out through the IWebx
 * interface. Callbacks passed to addExtension are kept in a single ResultCallback.Builder. Every
 * WebView made by createWebview gets that builder's callback from the WebViewProvider found
 * through ServiceLocator, plus a PreCreatedExtension that carries the pre-created flag.
 * configSecLink needs a WebView that is a WebViewContainer, or the cast throws. If castContainer
 * returns null, the secure-link switch is left unchanged.
 */
package com.bytedance.edu.webview.impl.webx

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView

import com.bytedance.edu.webview.api.webx.IWebx
import com.bytedance.webx.core.webview.WebViewContainer

import lib.sdk.webx.Extension
import lib.sdk.webx.ResponseState
import lib.sdk.webx.ResultCallback
import lib.sdk.webx.ServiceLocator
import lib.sdk.webx.ext.builtin.precreate.impl.PreCreatedExtension
import lib.sdk.webx.ext.builtin.seclink.SecLinkFeature
import lib.sdk.webx.service.webview.WebViewProvider

/**
 * Webx可以按需打开功能。
 */
object WebxManager : IWebx {

    @JvmStatic
    fun getInst(): WebxManager {
        return this
    }

    /**
     * Shared by all callers, so every registration applies to every WebView built afterwards.
     */
    private val builder: ResultCallback.Builder = ResultCallback.Builder()

    /**
     * 用于Android 6.0以下方案添加。
     */
    private fun getFixedContext(context: Context): Context {
        // Below API 23, an empty Configuration is used to build a fresh configuration context.
        // From API 23 on, the caller's context is passed through unchanged.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context.createConfigurationContext(Configuration())
        } else {
            context
        }
    }

    /**
     * 外部添加扩展点。
     * @param extension 扩展点类型。
     */
    override fun addExtension(extension: Class<out ResponseState<*>>?, create: (ResponseState<*>) -> Unit) {
        // The caller's lambda is wrapped and registered under the given class, even when that
        // class is null.
        builder.register(extension) {
            create(it)
        }
    }

    /**
     * 创建WebView，并附带预创建标记扩展。
     */
    override fun createWebview(context: Context, isFromPreCreated: Boolean): WebView {
        // The list holds exactly one extension, which tags the WebView with the isFromPreCreated
        // value.
        val extensions = arrayListOf<Extension>(
            PreCreatedExtension().also { it.isFromPreCreated = isFromPreCreated }
        )
        val webView = ServiceLocator.get(WebViewProvider::class.java).createWebView(getFixedContext(context), builder.callback,
            *extensions.toTypedArray()
        )

        return webView
    }

    /**
     * 配置安全链接的开关。
     */
    override fun configSecLink(webView: WebView, enable: Boolean, scene: String) {
        (webView as WebViewContainer).castContainer(SecLinkFeature::class.java)?.setSecLinkEnabled(enable, scene)
    }


}
