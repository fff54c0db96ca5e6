/*
 * Service contract that extends TTNetDependAdapter and redeclares many of its members with
 * non-null Kotlin parameter and return types. It also adds a few members of its own, so one
 * registered service covers both the inherited adapter calls and these extras. Implementations
 * must therefore honour the non-null returns shown here, including the array, list and map
 * results.
 */
package com.bytedance.edu.config.api.network

import android.content.Context

import com.bytedance.news.common.service.manager.IService

import app.framework.ttnet.TTNetDependAdapter

import org.json.JSONObject

interface ITTNetDependAdapterHook : IService, TTNetDependAdapter {

    @Throws(Exception::class)
    fun executeGet(maxLength: Int, url: String): String

    val apiIHostPrefix: String

    fun onNetConfigUpdate(config: JSONObject, localData: Boolean)

    /**
     * Nullable, unlike the non-null getTTNetServiceDomainMap, so callers of this map must handle
     * null.
     */
    fun getHostReverseMap(): Map<String, String>?

    override fun getHostSuffix(): String

    override fun getShareCookieMainDomain(): String

    override fun getTTNetServiceDomainMap(): Map<String, String>

    override fun isCronetPluginInstalled(): Boolean

    override fun getCdnHostSuffix(): String

    override fun onShareCookieConfigUpdated(shareCookieDomain: String)

    override fun monitorLogSend(serviceName: String, metaInfo: JSONObject)

    override fun isPrivateApiAccessEnabled(): Boolean

    override fun onAppConfigUpdated(context: Context, extJson: JSONObject)

    /**
     * Maps a throwable and an array of remote IP strings to an Int. The meaning of the codes is up
     * to the implementation.
     */
    fun checkHttpRequestException(tr: Throwable, remoteIp: Array<String>): Int

    /**
     * Returns a mutable ArrayList rather than a read-only List, so callers can change the returned
     * collection.
     */
    override fun getCookieFlushPathList(): ArrayList<String>

    override fun getAppId(): Int

    override fun onColdStartFinish()

    override fun mobOnEvent(
        context: Context,
        tag: String,
        label: String,
        extJSON: JSONObject
    )

    override fun getContext(): Context

    override fun getConfigServers(): Array<String>

    override fun getProviderInt(
        context: Context,
        key: String,
        defaultValue: Int
    ): Int

    override fun getProviderString(
        context: Context,
        key: String,
        defaultValue: String
    ): String

    override fun saveMapToProvider(
        context: Context,
        map: Map<String, *>
    )
}
