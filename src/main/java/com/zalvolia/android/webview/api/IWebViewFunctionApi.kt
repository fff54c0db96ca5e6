package com.zalvolia.android.webview.api

import app.web.callback.FloatButton
import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.ApplicationInfo

interface IWebViewFunctionApi : IService {

    /**
     * The FloatButton built for the given application by the float window manager.
     */
    fun getFloatButton(
        applicationInfo: ApplicationInfo
    ): FloatButton?
}
