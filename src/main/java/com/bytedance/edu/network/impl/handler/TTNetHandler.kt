/*
 * Implements ITTNetHandler as a singleton object. Each request method turns its optional header
 * map into a new Header list and passes that list, with the other arguments, to TTNetworkUtils.
 * GET and form POST go to helpers that split the URL into a base and a path. The byte-body POST
 * overloads differ only in whether a compression type and content type are supplied. Results come
 * straight from those helpers, which return null for an empty URL.
 */
package com.bytedance.edu.network.impl.handler

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.network.api.ITTNetHandler
import com.bytedance.retrofit2.SsResponse
import app.rpc.network.client.Header
import java.util.LinkedList

object TTNetHandler : ITTNetHandler {
    /**
     * Hands Java callers the single object instance.
     */
    @JvmStatic
    fun getInst(): TTNetHandler{
        return this
    }

    override fun get(
        url: String,
        addCommonParams: Boolean,
        maxLength: Int,
        requestHeaders: Map<String, String>?,
        queryMap: Map<String, String>?
    ): SsResponse<String>? {
        // A new list per call keeps headers from one request out of the next; a null map leaves
        // the list empty.
        val headerList = LinkedList<Header>()
        if (requestHeaders != null) {
            TTNetworkUtils.proceedRequestHeader(headerList, requestHeaders)
        }
        return TTNetworkUtils.executeGet(maxLength, url, headerList, addCommonParams, queryMap)
    }

    override fun post(
        url: String,
        addCommonParams: Boolean,
        postMap: Map<String, String>,
        maxLength: Int,
        requestHeaders: Map<String, String>?
    ): SsResponse<String>? {
        val headerList = LinkedList<Header>()
        if (requestHeaders != null) {
            TTNetworkUtils.proceedRequestHeader(headerList, requestHeaders)
        }
        return TTNetworkUtils.executePost(
            maxLength, url, headerList, postMap, null, null, addCommonParams
        )
    }

    override fun post(
        url: String,
        requestHeaders: Map<String, String>?,
        maxLength: Int,
        data: ByteArray
    ): SsResponse<String>? {
        val headerList = LinkedList<Header>()
        if (requestHeaders != null) {
            TTNetworkUtils.proceedRequestHeader(headerList, requestHeaders)
        }
        // Passes null for compression and content type, so the bytes go out unchanged and no
        // Content-Encoding or Content-Type header is added.
        return TTNetworkUtils.executePost(
            maxLength,
            url,
            data,
            headerList,
            null,
            null
        )
    }

    override fun post(
        url: String,
        requestHeaders: Map<String, String>?,
        maxLength: Int,
        data: ByteArray,
        compress: NetworkUtils.CompressType,
        contentType: String
    ): SsResponse<String>? {
        val headerList = LinkedList<Header>()
        if (requestHeaders != null) {
            TTNetworkUtils.proceedRequestHeader(headerList, requestHeaders)
        }
        return TTNetworkUtils.executePost(
            maxLength,
            url,
            data,
            headerList,
            compress,
            contentType
        )
    }
}
