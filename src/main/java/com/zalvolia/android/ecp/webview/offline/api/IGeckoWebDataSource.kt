/*
 * Declares a data source that is both an OfflineDataSource and an IService, restating its response
 * lookup and its create and destroy callbacks, each taking an optional Parcelable argument.
 */
package com.zalvolia.android.ecp.webview.offline.api

import android.os.Parcelable
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.bytedance.news.common.service.manager.IService

import webview.offline.datasource.OfflineDataSource

interface IGeckoWebDataSource:OfflineDataSource, IService {
    override fun getWebResourceResponse(
        webView: WebView,
        url: String,
        request: Parcelable?
    ): WebResourceResponse?

    override fun onCreateDataSource(config: Parcelable?)

    override fun onDestroyDataSource(config: Parcelable?)
}
