/*
 * Runs requests through INetworkApi and returns the result of execute(). Each entry point first
 * returns null for an empty URL. It then splits the URL with UrlUtils.parseUrl, passes the base
 * part with INetworkApi to RetrofitUtils.g, and returns null if that yields null. The byte-body
 * POST first sends the body through tryCompressData, which pairs the bytes with the
 * Content-Encoding value to add. Headers are appended to the list the caller supplies.
 */
package com.bytedance.edu.network.impl.handler

import android.util.Pair
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttnet.INetworkApi
import com.bytedance.ttnet.utils.RetrofitUtils
import app.rpc.network.client.Header
import com.bytedance.frameworks.baselib.network.http.BaseRequestContext
import com.bytedance.ttnet.http.IRequestHolder
import java.io.ByteArrayOutputStream
import java.util.LinkedList
import java.util.zip.Deflater
import java.util.zip.GZIPOutputStream

object TTNetworkUtils {

    /**
     * Appends one Header per map key; entries already in the list stay, so the list grows and is
     * not replaced.
     */
    internal fun proceedRequestHeader(headerList: LinkedList<Header>, headers: Map<String, String>) {
        for (header in headers.keys) {
            headerList.add(Header(header, headers[header]))
        }
    }

    /**
     * POST请求
     * 头部
     */

    internal fun executePost(timeout: Int, url: String?, bytes: ByteArray?, headerList: LinkedList<Header>,
                             compressType: NetworkUtils.CompressType?, contentType: String?): SsResponse<String>? {
        if (StringUtils.isEmpty(url)) {
            return null
        }
        val result = tryCompressData(bytes, compressType)
        if (result == null) {
            return null
        }
        // first is the body to send; second is the encoding name, which is null when nothing was
        // compressed.
        val data = result.first
        val conn = result.second
        // The Content-Encoding header is added only when the bytes really were compressed.
        if (conn != null) {
            headerList.add(Header("Content-Encoding", conn))
        }
        if (contentType != null && contentType.length > 0) {
            headerList.add(Header("Content-Type", contentType))
        }
        val parseParams = mutableMapOf<String, String>()
        // parseRst.first and parseRst.second are used as the base URL and relative path;
        // parseParams, filled by this call, becomes the query map.
        val parseRst = UrlUtils.parseUrl(url, parseParams)
        if (parseRst == null) {
            return null
        }
        val baseUrl = parseRst.first
        val rl = parseRst.second
        val apiHandler = RetrofitUtils.g(baseUrl, INetworkApi::class.java)
        apiHandler?:return null
        // The TypedByteArray gets a null MIME type, so any content type reaches the server only
        // through the header added above.
        return apiHandler.postBody(timeout,rl, parseParams, com.bytedance.retrofit2.mime.TypedByteArray(null, data), headerList).execute()
    }


    /**
     * Gives back the body and its encoding name. A null body is returned as it is. A body longer
     * than 128 bytes is gzipped or deflated as compressType asks, with "gzip" or "deflate" as the
     * name. Any other body, including one of exactly 128 bytes, is returned unchanged with a null
     * name. A failed gzip write, or any throwable during compression, also keeps the original
     * bytes with a null name. For example, a 100-byte GZIP body is sent raw.
     */
    private fun tryCompressData(
        data: ByteArray?,
        compressType: NetworkUtils.CompressType?
    ): Pair<ByteArray?, String?>? {
        var data: ByteArray? = data
        var result: String? = null
        if (data == null) {
            return Pair<ByteArray?,String?>(data,null)
        }
        try {

            val originLength = data!!.size
            if (NetworkUtils.CompressType.GZIP == compressType && originLength > 128) {
                val by = ByteArrayOutputStream(8 * 1024)
                val gos = GZIPOutputStream(by)
                try {
                    gos.write(data)
                } catch (e: Throwable) {
                    return Pair<ByteArray?, String?>(data, null)
                } finally {
                    // Closing writes the gzip trailer, so close must happen before toByteArray
                    // below or the stream is incomplete.
                    gos.close()
                }
                data = by.toByteArray()
                result = "gzip"
            } else if (NetworkUtils.CompressType.DEFLATER == compressType && originLength > 128) {
                val by = ByteArrayOutputStream(8 * 1024)
                val compresser = Deflater()
                compresser.setInput(data)
                compresser.finish()
                val buf = ByteArray(8 * 1024)
                // Each deflate pass fills at most 8 KB of buf, so looping until finished() handles
                // output of any size.
                while (!compresser.finished()) {
                    val i = compresser.deflate(buf)
                    by.write(buf, 0, i)
                }
                compresser.end()
                data = by.toByteArray()
                result = "deflate"
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return Pair<ByteArray?, String?>(data, result)
    }

    /**
     * GET请求
     */
    internal fun executeGet(timeout: Int,url: String?, headerList: LinkedList<Header>,
                           addCommonParams: Boolean,
                           prams: Map<String, String>?): SsResponse<String>? {
        if (StringUtils.isEmpty(url)) {
            return null
        }
        // A non-null caller map is copied, so the url's query parameters go into the copy and the
        // caller's map is left as it was.
        val tempParams = prams?.toMutableMap()?:HashMap<String, String>()
        val rst = UrlUtils.parseUrl(url, tempParams)
        val baseUrl = rst.first
        val rl = rst.second
        val apiHandler = RetrofitUtils.g(baseUrl, INetworkApi::class.java)
        apiHandler?:return null
        // addCommonParams is handed to doGet rather than applied here; the form POST below applies
        // it itself.
        return apiHandler.doGet(addCommonParams, timeout, rl, tempParams, headerList,null).execute()
    }

    /**
     * 表单请求
     * 头部
     * postMap: 参数
     */

    internal fun executePost(timeout: Int,url: String,headerList: LinkedList<Header>,
                            postMap: Map<String, String>,
                            es: Array<IRequestHolder>? = null,
                             multLis: BaseRequestContext? = null,
                            addCommonParams: Boolean): SsResponse<String>? {
        if (StringUtils.isEmpty(url)) {
            return null
        }
        // Only the URL's own query parameters go into tempParams; the form fields travel
        // separately in tempPost.
        val tempParams = mutableMapOf<String, String>()
        val rst = UrlUtils.parseUrl(url, tempParams)
        val baseUrl = rst.first
        val rl = rst.second
        val apiHandler = RetrofitUtils.g(baseUrl, INetworkApi::class.java)
        // Common params are written into a copy of the caller's postMap, so the caller's map is left
        // as it was.
        val tempPost = postMap.toMutableMap()
        if(addCommonParams){
            //增加公参
            NetworkParams.putCommonParams(tempPost,true)
        }
        apiHandler?:return null
        val call = apiHandler.doPost(timeout, rl, tempParams, tempPost, headerList, multLis)
        // 把取消请求的入口交给调用方
        if (es != null && es.isNotEmpty()) {
            // Filled before execute(), so the cancel hook exists while the request runs; only slot
            // 0 is written.
            es[0] = IRequestHolder { call.cancel() }
        }
        return call.execute()
    }

}
