/*
 * Singleton forwarding IBridgeUtil calls to the implementation that AppUtils resolves.
 */
package com.zalvolia.android.webview.api.jsbridge

import app.support.utils.AppUtils

object BridgeUtilDel : IBridgeUtil by AppUtils.getServiceImpl(IBridgeUtil::class.java)
