/*
 * Service contract handling main float dialog clicks; the application info may be null.
 */
package com.zalvolia.android.webview.api

import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.ApplicationInfo

interface IWebViewDialogApi : IService {

    fun onMainFloatDialogClick(applicationInfo: ApplicationInfo?)
}
