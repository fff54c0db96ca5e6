/*
 * Singleton forwarding every IWebViewFactory call to the implementation that AppUtils resolves
 * when the object is initialized.
 */
package com.zalvolia.android.webview.api

import app.support.utils.AppUtils

object WebViewFactoryDelegator : IWebViewFactory by AppUtils.getServiceImpl(IWebViewFactory::class.java)
