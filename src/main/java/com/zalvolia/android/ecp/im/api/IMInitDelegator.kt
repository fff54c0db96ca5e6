/*
 * Forwards init to the IMInitApi implementation resolved once when the object is first accessed.
 */
package com.zalvolia.android.ecp.im.api

import app.support.utils.AppUtils

object IMInitDelegator : IMInitApi {

    private val delegate: IMInitApi = AppUtils.getServiceImpl(IMInitApi::class.java)

    override fun init() {
        delegate.init()
    }
}
