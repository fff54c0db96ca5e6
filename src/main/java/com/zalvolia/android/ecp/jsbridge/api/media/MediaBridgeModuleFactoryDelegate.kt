/*
 * Forwards media bridge module creation to the registered MediaBridgeModuleFactoryApi
 * implementation, unless PatchProxy reports a supported replacement, whose result is returned
 * instead.
 */
package com.zalvolia.android.ecp.jsbridge.api.media

import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.bridge.BridgeModuleImpl
import app.support.utils.AppUtils

object MediaBridgeModuleFactoryDelegate : MediaBridgeModuleFactoryApi {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Resolved once, when the object is first initialized; every later call reuses this instance.
     */
    private val delegate = AppUtils.getServiceImpl(
        MediaBridgeModuleFactoryApi::class.java
    )

    override fun createMediaBridgeModuleImpl(activity: FragmentActivity): BridgeModuleImpl {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 11371)
        // The cast throws ClassCastException if a replacement returns something other than a
        // BridgeModuleImpl.
        if (result.isSupported) {
            return result.result as BridgeModuleImpl
        }
        return delegate.createMediaBridgeModuleImpl(activity)
    }

}
