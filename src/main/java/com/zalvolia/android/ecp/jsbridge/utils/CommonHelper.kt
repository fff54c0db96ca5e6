/*
 * Sends a web page's network request and reports the outcome to an RpcCallback. The URL is
 * normalized and validated, and data is folded into a URI whose base URL decides whether to send.
 * Headers, and for non-GET calls the data keys, are written into RpcService's current options
 * before GeneralService issues a GET or POST. Invalid URLs and exceptions in these steps end in
 * callback.onFailure instead of a throw.
 */
package com.zalvolia.android.ecp.jsbridge.utils

import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.service.GeneralService
import app.animation.UiUtils
import app.rpc.invoke.RpcService
import lib.sdk.rpc.callback.RpcCallback
import org.json.JSONObject

object CommonHelper {


    /**
     * 供 js 调用的网络请求方法
     */
    fun fetch(
        mUrl: String,
        data: String?,
        headers: String?,
        method: String,
        customError: String?,
        callback: RpcCallback<in String>
    ) {
        // When PatchProxy reports the call as supported, the method returns without touching the
        // callback.
        if (PatchProxy.proxy(
                arrayOf(mUrl, data, headers, method, customError, callback),
                this,
                null,
                false,
                11423
            ).isSupported
        ) {
            return
        }
        var url = mUrl
        if (mUrl.startsWith("//")) {
            url = "https:" + mUrl
        }
        if (!URLUtil.isNetworkUrl(url)) {
            UiUtils.runSafelyDefault {
                callback.onFailure(RpcException.from(Throwable("empty")).a())
            }
            return
        }

        var itemUri: Uri? = null
        try {
            val uriBuild = Uri.parse(url).buildUpon()
            // Each top-level key of data becomes a query parameter holding its optString value; if
            // data is not a JSON object, the exception is swallowed and itemUri stays null, which
            // later empties newBaseUrl and ends in onFailure.
            if (!TextUtils.isEmpty(data)) {
                val builder = JSONObject(data)
                val keys = builder.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = builder.optString(key)
                    uriBuild.appendQueryParameter(key, value)
                }
            }
            itemUri = uriBuild.build()
        } catch (e: Exception) {
        }

        // path and params are used only in the log lines below.
        var path = ""
        var params = ""
        try {
            path = itemUri?.path ?: ""
            val query = itemUri?.query
            if (!TextUtils.isEmpty(query)) {
                params = "?$query"
                path += params
            }
        } catch (e: Exception) {
        }

        val headersObject = try {
            JSONObject(headers)
        } catch (e: Exception) {
            null
        }

        // lowercase() makes the match case-insensitive, so "GET" selects GET; any other method,
        // such as "put", is sent as POST.
        val isGetMethod = ("get" == method.lowercase())
        var dataObject: JSONObject? = null
        // GET sends data as its parameters, while other methods send the object parsed from
        // customError; a null or malformed string gives an empty JSONObject, never null.
        dataObject = try {
            if (isGetMethod) {
                JSONObject(data)
            } else {
                JSONObject(customError)
            }
        } catch (e: Exception) {
            JSONObject()
        }

        var newBaseUrl = ""
        try {
            newBaseUrl = itemUri?.let {
                var baseUrl = ""
                baseUrl += it.scheme
                baseUrl += "://"
                baseUrl += it.host
                val port = it.port
                if (port > 0) {
                    baseUrl += ":"
                    baseUrl += port
                }
                baseUrl += "/"
                baseUrl
            }.orEmpty()
        } catch (e: Exception) {
        }

        try {
            if (URLUtil.isNetworkUrl(newBaseUrl)) {
                try {
                    headersObject?.let {
                        val iterator = it.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val headerOptions = RpcService.getCurrentOptions()
                            val value = it.optString(key)
                            headerOptions.addParam(headerOptions.headers, key, value)
                            headerOptions.modifiedFlags = headerOptions.modifiedFlags or 2
                        }
                    }

                    val refOptions = RpcService.getCurrentOptions()
                    refOptions.addParam(refOptions.headers, "X-PreK-REQUEST-H5-REF", "1")
                    refOptions.modifiedFlags = refOptions.modifiedFlags or 2

                    // Non-GET data keys go into queryParams with flag 1, as the headers did with
                    // flag 2; any exception in this setup is swallowed and the request is still
                    // sent.
                    if (!isGetMethod && !data.isNullOrEmpty()) {
                        val jsonObject = JSONObject(data)
                        val iterator = jsonObject.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val value = jsonObject.optString(key)
                            val queryOptions = RpcService.getCurrentOptions()
                            queryOptions.addParam(queryOptions.queryParams, key, value)
                            queryOptions.modifiedFlags = queryOptions.modifiedFlags or 1
                        }
                    }
                } catch (e: Exception) {
                }

                LogDelegator.d("CommonBridgeModule123", "path: $path, params: $dataObject")

                // The request goes to url itself, so the query built from data into itemUri is not
                // appended here.
                if (isGetMethod) {
                    GeneralService.get(url, dataObject, callback)
                } else {
                    GeneralService.post(url, dataObject, callback)
                }
                return
            }
        } catch (e: Exception) {
            // A throw from the request call is logged, then reported through the failure callback
            // below.
            LogDelegator.e("CommonBridgeModule123", e, "fetch error: $path")
        }

        UiUtils.runSafelyDefault {
            callback.onFailure(RpcException.from(Throwable("empty")).a())
        }
    }





}
