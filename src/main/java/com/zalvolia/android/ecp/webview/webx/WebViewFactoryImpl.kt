/*
 * Singleton factory that gives web view code its inner params, a new WebViewExtView wrapper per
 * activity, and a host allow-list check. isSafeUrl reads the allowed-domain setting on every call
 * and, when it is set, recompiles it into the shared SafeListPatterns.customPatterns cache.
 */
package com.zalvolia.android.ecp.webview.webx

import androidx.fragment.app.FragmentActivity

import app.web.view.WebViewInnerParam
import bridge.safelist.SafeListPatterns
import com.bytedance.news.common.settings.SettingsManager
import com.zalvolia.android.ecp.webview.WebViewSettings
import com.zalvolia.android.webview.api.IWebViewFactory
import com.zalvolia.android.webview.api.IWebViewWrapper

import java.util.regex.Pattern

object WebViewFactoryImpl : IWebViewFactory {
    @JvmStatic
    fun getInst(): WebViewFactoryImpl {
        return this
    }

    override fun buildCommonWebViewInnerParam(url: String): WebViewInnerParam {
        return WebViewInnerParam(url)
    }

    override fun createWebViewWrapper(activity: FragmentActivity): IWebViewWrapper {
        return WebViewExtView(activity)
    }

    override fun isSafeUrl(url: String): Boolean {
        val target = SafeListPatterns.parseHost(url)
        val allowList = SettingsManager.obtain(WebViewSettings::class.java).getSettings().webTitleAllowDomain
        // A null setting falls back to the default patterns, but an empty configured list clears
        // the cache, so nothing matches and the result is false.
        val patterns: Iterable<Pattern> = if (allowList == null) {
            SafeListPatterns.defaultPatterns
        } else {
            // Rebuild the shared pattern cache from the configured list
            SafeListPatterns.customPatterns.clear()
            for (item in allowList) {
                SafeListPatterns.customPatterns.add(Pattern.compile(item))
            }
            SafeListPatterns.customPatterns
        }
        for (pattern in patterns) {
            // find() matches anywhere in the host, so an unanchored pattern "shop" accepts both
            // "shop.com" and "myshop.net".
            if (pattern.matcher(target).find()) {
                return true
            }
        }
        return false
    }
}
