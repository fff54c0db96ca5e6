/*
 * Singleton that lets callers use INetworkParam without looking up the service implementation
 * themselves.
 */
package com.bytedance.edu.network.api

import app.support.utils.AppUtils

/**
 * Forwards to the registered [INetworkParam] service implementation.
 */
object NetworkParamDelegate : INetworkParam {

    /**
     * Resolved once when the object is first initialized; every later call reuses this instance.
     */
    private val delegate: INetworkParam =
        AppUtils.getServiceImpl(INetworkParam::class.java)

    override fun addCommonEnvHeader(isWebUrl: Boolean): Map<String, String>? {
        return delegate.addCommonEnvHeader(isWebUrl)
    }
}
