/*
 * Singleton facade that forwards event tracking calls to the IEcpTracker implementation from
 * AppUtils.getServiceImpl, unless PatchProxy reports the call as handled.
 */
package com.zalvolia.android.ecp.monitor.api

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.monitor.api.tracker.IEcpTracker
import app.support.utils.AppUtils
import org.json.JSONException
import org.json.JSONObject

object EcpTrackDelegate: IEcpTracker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val delegate = AppUtils.getServiceImpl(IEcpTracker::class.java)

    /**
     * Declared so that Java callers can catch a JSONException thrown by the delegate, which is
     * passed through unchanged.
     */
    @Throws(JSONException::class)
    override fun monitorStatusAndEvent(event: String, params: JSONObject) {
        if(!PatchProxy.proxy(arrayOf(event, params), this, changeQuickRedirect, false, 12921).isSupported)
            delegate.monitorStatusAndEvent(event, params)
    }

    override fun onEventV3(event: String, params: JSONObject, enableMonitor: Boolean) {
        if(!PatchProxy.proxy(arrayOf(event, params, enableMonitor), this, changeQuickRedirect, false, 12922).isSupported)
            delegate.onEventV3(event, params, enableMonitor)
    }
}
