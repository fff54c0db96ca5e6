/*
 * Singleton EventVerifyApi that reads and writes through to the implementation returned by
 * AppUtils.getServiceImpl.
 */
package com.bytedance.edu.config.api.eventverify

import app.support.utils.AppUtils

object EventVerifyDelegator : EventVerifyApi {

    private val delegate = AppUtils.getServiceImpl(EventVerifyApi::class.java)

    /**
     * A custom getter rather than a stored value, so each read goes to the delegate again and
     * shows any change made by setEventVerify.
     */
    override val isEventVerifyEnable: Boolean
        get() = delegate.isEventVerifyEnable

    override val eventVerifyUrl: String
        get() = delegate.eventVerifyUrl

    override fun setEventVerify(enable: Boolean) {
        delegate.setEventVerify(enable)
    }
}
