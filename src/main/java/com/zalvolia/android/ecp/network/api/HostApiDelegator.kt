/*
 * Singleton forwarding the share-cookie host request to the IHostApi implementation resolved
 * through AppUtils.
 */
package com.zalvolia.android.ecp.network.api

import app.support.utils.AppUtils

object HostApiDelegator : IHostApi{
    private val delegate: IHostApi = AppUtils.getServiceImpl(IHostApi::class.java)


    override fun getShareCookieHosts(): ArrayList<String> {
        return delegate.getShareCookieHosts()
    }
}
