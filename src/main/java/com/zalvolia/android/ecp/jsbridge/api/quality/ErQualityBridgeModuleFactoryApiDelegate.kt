/*
 * Forwards quality bridge module creation to the ErQualityBridgeModuleFactoryApi implementation
 * found through AppUtils, unless PatchProxy reports a supported replacement, in which case that
 * result is cast and returned.
 */
package com.zalvolia.android.ecp.jsbridge.api.quality

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.bridge.api.BridgeHandler
import app.bridge.BridgeModuleImpl
import app.support.utils.AppUtils

object ErQualityBridgeModuleFactoryApiDelegate : ErQualityBridgeModuleFactoryApi {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Looked up once at object initialization and reused for every call.
     */
    private val delegate =
        AppUtils.getServiceImpl(ErQualityBridgeModuleFactoryApi::class.java)

    override fun createQualityBridgeModuleImpl(bridgeHandler: BridgeHandler): BridgeModuleImpl {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(bridgeHandler), this, changeQuickRedirect, false, 11372)
        // The cast throws ClassCastException if a replacement returns something else.
        if (result.isSupported) {
            return result.result as BridgeModuleImpl
        }
        return delegate.createQualityBridgeModuleImpl(bridgeHandler)
    }
}
