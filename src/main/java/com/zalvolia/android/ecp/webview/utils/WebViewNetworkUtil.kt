/*
 * Singleton that reports the current network to web view code as one of three labels, "offline",
 * "wifi" or "4g"; getInst lets Java callers reach the same object.
 */
package com.zalvolia.android.ecp.webview.utils

import android.content.Context

import com.bytedance.common.utility.NetworkUtils
import com.zalvolia.android.webview.api.utils.IWebViewNetworkUtil

object WebViewNetworkUtil : IWebViewNetworkUtil {
    @JvmStatic
    fun getInst(): WebViewNetworkUtil {
        return WebViewNetworkUtil
    }

    override fun getNetworkType(context: Context): String {
        // Mapped by position in NetworkUtils.NetworkType; an unknown (null) type counts as "4g"
        return when (NetworkUtils.getNetworkType(context)?.ordinal) {
            0,
            1 -> "offline"
            5 -> "wifi"
            else -> "4g"
        }
    }
}
