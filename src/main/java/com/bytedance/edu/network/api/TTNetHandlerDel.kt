/*
 * Singleton form of ITTNetHandler, so callers can make network calls without fetching the service
 * implementation. The implementation is looked up once, when the object is initialized. Each GET
 * and POST overload then passes its arguments through unchanged, in the same order. The delegate's
 * result, including null, and any IOException it throws reach the caller directly.
 */
package com.bytedance.edu.network.api

import app.support.utils.AppUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.SsResponse

/**
 * Forwards to the registered [ITTNetHandler] service implementation.
 */
object TTNetHandlerDel : ITTNetHandler {

    /**
     * Fetched on first access to the object, so the service must be registered before then.
     */
    private val delegate: ITTNetHandler =
        AppUtils.getServiceImpl(ITTNetHandler::class.java)

    /**
     * Overrides keep the interface's default values, so callers of this object may still omit
     * requestHeaders and queryMap.
     */
    override fun get(
        url: String,
        addCommonParams: Boolean,
        maxLength: Int,
        requestHeaders: Map<String, String>?,
        queryMap: Map<String, String>?
    ): SsResponse<String>? {
        return delegate.get(url, addCommonParams, maxLength, requestHeaders, queryMap)
    }

    override fun post(
        url: String,
        addCommonParams: Boolean,
        postMap: Map<String, String>,
        maxLength: Int,
        requestHeaders: Map<String, String>?
    ): SsResponse<String>? {
        return delegate.post(url, addCommonParams, postMap, maxLength, requestHeaders)
    }

    /**
     * The argument order matches the interface overload that takes raw bytes, which Kotlin tells
     * apart from the map form by parameter types.
     */
    override fun post(
        url: String,
        requestHeaders: Map<String, String>?,
        maxLength: Int,
        data: ByteArray
    ): SsResponse<String>? {
        return delegate.post(url, requestHeaders, maxLength, data)
    }

    override fun post(
        url: String,
        requestHeaders: Map<String, String>?,
        maxLength: Int,
        data: ByteArray,
        compress: NetworkUtils.CompressType,
        contentType: String
    ): SsResponse<String>? {
        return delegate.post(url, requestHeaders, maxLength, data, compress, contentType)
    }
}
