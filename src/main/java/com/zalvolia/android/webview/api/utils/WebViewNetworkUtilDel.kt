/*
 * Singleton that forwards network-type queries to the IWebViewNetworkUtil implementation found by
 * AppUtils.
 */
package com.zalvolia.android.webview.api.utils

import app.support.utils.AppUtils

object WebViewNetworkUtilDel : IWebViewNetworkUtil by
AppUtils.getServiceImpl(IWebViewNetworkUtil::class.java)
