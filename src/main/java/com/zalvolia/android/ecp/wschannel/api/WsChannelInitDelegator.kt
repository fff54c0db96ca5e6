/*
 * Forwards init to the WsChannelInitApi implementation, which is resolved once when this object is
 * first initialised.
 */
package com.zalvolia.android.ecp.wschannel.api

import android.app.Application

import app.support.utils.AppUtils

object WsChannelInitDelegator: WsChannelInitApi {
    private val delegate = AppUtils.getServiceImpl(WsChannelInitApi::class.java)
    override fun init(application: Application) {
        delegate.init(application)
    }
}
