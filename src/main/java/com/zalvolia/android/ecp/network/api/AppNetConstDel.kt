/*
 * Exposes network constants, environment headers and flags, and the host environment store through
 * a singleton. Every call is forwarded unchanged to the IAppNetConst implementation returned by
 * AppUtils.getServiceImpl.
 */
package com.zalvolia.android.ecp.network.api

import app.net.env.HostEnvConfig
import app.support.utils.AppUtils

object AppNetConstDel : IAppNetConst {
    /**
     * Resolved once, when the object is first initialized, so every call, setStore included, acts
     * on this one instance.
     */
    private val delegate: IAppNetConst = AppUtils.getServiceImpl(IAppNetConst::class.java)
    override fun getBaseUrl(): String =
        delegate.getBaseUrl()

    override fun getBaseH5Url(): String =
        delegate.getBaseH5Url()

    override fun getBoeHeader(): String =
        delegate.getBoeHeader()

    override fun getPPEHeader(): String =
        delegate.getPPEHeader()

    override fun isUsingBoe(): Boolean =
        delegate.isUsingBoe()

    override fun isUsingPPE(): Boolean =
        delegate.isUsingPPE()

    override fun getStore(): HostEnvConfig? =
        delegate.getStore()

    override fun setStore(value: HostEnvConfig?) {
        delegate.setStore(value)
    }

    override fun concatBaseUrl(url: String?): String =
        delegate.concatBaseUrl(url)

    override fun getCommonExtraHeaders(): Map<String, String> =
        delegate.getCommonExtraHeaders()

    override fun getFeedBackUrl(): String =
        delegate.getFeedBackUrl()

}
