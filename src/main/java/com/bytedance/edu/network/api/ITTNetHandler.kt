/*
 * Service contract for blocking HTTP calls that return an optional SsResponse with a String body
 * and may throw IOException. It offers one GET with a common-params flag, headers and a query map.
 * It offers three POST forms: a string map as the body, raw bytes, and raw bytes with a
 * compression type and content type. Each call takes a maxLength. The raw-bytes POST defaults
 * requestHeaders before required parameters, so it can be omitted only by using named arguments.
 */
package com.bytedance.edu.network.api

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.news.common.service.manager.IService
import com.bytedance.retrofit2.SsResponse
import java.io.IOException

interface ITTNetHandler : IService {
    @Throws(IOException::class)
    fun get(
        url: String,
        addCommonParams: Boolean,
        maxLength: Int,
        requestHeaders: Map<String, String>? = null,
        queryMap: Map<String, String>? = null
    ): SsResponse<String>?

    @Throws(IOException::class)
    fun post(
        url: String,
        addCommonParams: Boolean,
        postMap: Map<String, String>,
        maxLength: Int,
        requestHeaders: Map<String, String>? = null
    ): SsResponse<String>?

    @Throws(IOException::class)
    fun post(
        url: String,
        requestHeaders: Map<String, String>? = null,
        maxLength: Int,
        data: ByteArray
    ): SsResponse<String>?

    @Throws(IOException::class)
    fun post(
        url: String,
        requestHeaders: Map<String, String>?,
        maxLength: Int,
        data: ByteArray,
        compress: NetworkUtils.CompressType,
        contentType: String
    ): SsResponse<String>?
}
