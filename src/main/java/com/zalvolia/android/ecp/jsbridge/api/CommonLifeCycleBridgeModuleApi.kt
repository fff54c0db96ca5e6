/*
 * Declares the service through which a web page reports its render outcome: success passes scope
 * and data, and failure adds an integer code and an optional message.
 */
package com.zalvolia.android.ecp.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.webview.api.IWebViewWrapper
import bridge.webview.BridgeCallback

interface CommonLifeCycleBridgeModuleApi : IService {
    var iWebViewWrapper: IWebViewWrapper?
    fun pageRenderSuccess(cb: BridgeCallback, scope: String?, data: String?)
    fun pageRenderFailure(cb: BridgeCallback, scope: String?, data: String?, code:Int, errMsg:String?)
}
