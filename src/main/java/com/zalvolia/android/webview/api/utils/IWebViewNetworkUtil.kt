/*
 * Defines a service contract that returns a network type string for a Context, possibly null.
 */
package com.zalvolia.android.webview.api.utils

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface IWebViewNetworkUtil : IService {

    fun getNetworkType(context: Context): String?

}
