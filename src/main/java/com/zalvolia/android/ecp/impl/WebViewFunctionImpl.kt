/*
 * Turns an ApplicationInfo into a FloatButton for the webview by handing it to the IM float window
 * manager, and logs each result.
 */
package com.zalvolia.android.ecp.impl

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.webview.api.IWebViewFunctionApi

import app.web.callback.FloatButton

class WebViewFunctionImpl : IWebViewFunctionApi {
    companion object {
        private const val TAG = "WebViewFunctionImpl"
    }
    override fun getFloatButton(info: ApplicationInfo): FloatButton? {

        // The plain apply runs on a nullable receiver, so a null result, whether from a missing
        // manager or from the conversion, is logged as well.
        return IMApi.IMApiHelper.getFloatWindowManager()?.convertFloatButton(info).apply {
            LogDelegator.i(TAG, "getFloatButton: $this $info")
        }
    }

}
