package com.zalvolia.android.webview.api

import app.web.callback.FloatButton
import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.ApplicationInfo

interface IWebViewFunctionApi : IService {

    /**
     * Returns a non-null FloatButton built for the given application.
     */
    fun getFloatButton(
        applicationInfo: ApplicationInfo
    ): FloatButton
}
