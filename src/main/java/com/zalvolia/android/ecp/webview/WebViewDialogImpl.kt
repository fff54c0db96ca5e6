/*
 * Handles a click on the main float dialog by opening a web route through SmartRouter. The route
 * gets the info's jumpTarget as url and the whole info as apps_info, so a null info still opens it
 * with both params null. Nothing is routed when PatchProxy reports isSupported.
 */
package com.zalvolia.android.ecp.webview

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.webview.api.IWebViewDialogApi

class WebViewDialogImpl : IWebViewDialogApi {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val TAG = "WebViewDialogImpl"
    }

    override fun onMainFloatDialogClick(info: ApplicationInfo?) {
        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 16660).isSupported) return

        SmartRouter.buildRoute(AppConfigDelegate.getContext(), "//applink-ecp.byted.edu/web/open")
            .withParam("url", info?.jumpTarget)
            .withParam("apps_info", info)
            .open()
    }
}
