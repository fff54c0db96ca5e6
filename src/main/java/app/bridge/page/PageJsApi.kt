/*
 * Declares, as abstract methods, the page-level bridge methods; each BridgeMethod annotation gives
 * the JS-facing name, and all but setTitle mark privilege public.
 */
package app.bridge.page

import bridge.annotation.BridgeContextParam
import bridge.annotation.BridgeMethod
import app.bridge.annotation.BridgeParam
import bridge.webview.BridgeCallback
import org.json.JSONObject

abstract class PageJsApi {
    @BridgeMethod(privilege = "public", value = "onPageVisible")
    abstract fun onPageVisible(@BridgeContextParam bridgeContext: BridgeCallback)

    @BridgeMethod(privilege = "public", value = "onPageInvisible")
    abstract fun onPageInvisible(@BridgeContextParam bridgeContext: BridgeCallback)

    /**
     * setTitle names no privilege, so the annotation's default applies; title and __all_params__
     * are bound as separate parameters.
     */
    @BridgeMethod("setTitle")
    abstract fun setTitle(@BridgeParam("title") title: String, @BridgeParam("__all_params__") totalParams: JSONObject)

    @BridgeMethod(privilege = "public", value = "setSwipeEnabled")
    abstract fun setSwipeEnabled()

    @BridgeMethod(privilege = "public", value = "setSwipeDisabled")
    abstract fun setSwipeDisabled()

    @BridgeMethod(privilege = "public", value = "close")
    abstract fun close()
}
