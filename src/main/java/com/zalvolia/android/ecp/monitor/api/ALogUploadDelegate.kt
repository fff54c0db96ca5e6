/*
 * Singleton entry point that forwards throttled log upload requests to the IALogUpload
 * implementation returned by AppUtils.getServiceImpl, unless PatchProxy reports the call as
 * handled.
 */
package com.zalvolia.android.ecp.monitor.api

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.monitor.api.alog.IALogUpload
import app.support.utils.AppUtils

object ALogUploadDelegate : IALogUpload{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Resolved once, when the object is first initialized, and called without a null check.
     */
    private val delegate = AppUtils.getServiceImpl(IALogUpload::class.java)

    override fun uploadALogThrottle(hour: Int, scene: String, uploadLimitHour: Int, onALogUploadResult: ((success: Boolean, msg: String) -> Unit)?) {
        if(!PatchProxy.proxy(arrayOf(hour, scene, uploadLimitHour, onALogUploadResult), this, changeQuickRedirect, false, 12913).isSupported)
            delegate.uploadALogThrottle(hour, scene, uploadLimitHour, onALogUploadResult)
    }
}
