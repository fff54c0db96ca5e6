/*
 * Service contract for network environment settings such as base and H5 URLs, Boe and PPE headers
 * and flags, and a nullable HostEnvConfig store.
 */
package com.zalvolia.android.ecp.network.api

import com.bytedance.news.common.service.manager.IService
import app.net.env.HostEnvConfig

interface IAppNetConst : IService {
    fun getBaseUrl(): String

    fun getBaseH5Url(): String
    fun getBoeHeader(): String
    fun getPPEHeader(): String

    fun isUsingBoe(): Boolean
    fun isUsingPPE(): Boolean

    fun getStore(): HostEnvConfig?

    fun setStore(value: HostEnvConfig?)

    /**
     * Accepts a null url yet must still return a non-null String.
     */
    fun concatBaseUrl(url: String?): String

    fun getCommonExtraHeaders(): Map<String, String>

    fun getFeedBackUrl(): String
}
