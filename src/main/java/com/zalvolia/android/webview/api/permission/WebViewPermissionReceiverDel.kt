/*
 * Singleton that forwards each IWebViewPermissionReceiver call to the implementation found by
 * AppUtils.
 */
package com.zalvolia.android.webview.api.permission

import app.support.utils.AppUtils

object WebViewPermissionReceiverDel :
    IWebViewPermissionReceiver by AppUtils.getServiceImpl(
        IWebViewPermissionReceiver::class.java
    )
