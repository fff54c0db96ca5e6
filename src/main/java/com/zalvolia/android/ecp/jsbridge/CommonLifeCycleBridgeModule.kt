/*
 * Exposes the JS bridge methods edu.pageRenderFailure and edu.pageRenderSuccess and forwards each
 * page's render outcome to the attached IWebViewWrapper. The wrapper must be assigned before calls
 * arrive. While it is null, both calls do nothing, and neither method sends a result back through
 * ctx.
 */
package com.zalvolia.android.ecp.jsbridge

import com.zalvolia.android.ecp.jsbridge.api.CommonLifeCycleBridgeModuleApi
import com.zalvolia.android.webview.api.IWebViewWrapper

import bridge.webview.BridgeCallback
import bridge.annotation.BridgeContextParam
import bridge.annotation.BridgeMethod
import app.bridge.annotation.BridgeParam

public class CommonLifeCycleBridgeModule : CommonLifeCycleBridgeModuleApi {
    /**
     * Assigned from outside; both bridge methods read it on every call.
     */
    override var iWebViewWrapper: IWebViewWrapper? = null

    @BridgeMethod("edu.pageRenderFailure")
    override fun pageRenderFailure(@BridgeContextParam ctx: BridgeCallback, @BridgeParam("path") path: String?, @BridgeParam("url") url: String?, @BridgeParam("err_no") err_no: Int, @BridgeParam("err_tips") err_tips: String?) {
        iWebViewWrapper?.onWebPageRenderFailed(path,url,err_no,err_tips)
    }

    @BridgeMethod("edu.pageRenderSuccess")
    override fun pageRenderSuccess(@BridgeContextParam ctx: BridgeCallback, @BridgeParam("path") path: String?, @BridgeParam("url") url: String?) {
        iWebViewWrapper?.onWebPageRenderSuccess(path,url)
    }
}
