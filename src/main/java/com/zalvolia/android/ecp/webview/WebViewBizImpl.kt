/*
 * Implements two web view calls. fetch normalizes the url and splits it into a base and a path. It
 * adds the parsed param entries to the RpcService options as query parameters, then sends a GET or
 * POST through GeneralService, whose JsonResultCallback reports to the JsResultListener. A url
 * that never becomes a network url ends in a failure result instead. preloadSpecialWebView only
 * raises MainThreadHandler.pendingFlag, and both methods return at once when either PatchProxy
 * call reports isSupported.
 */
package com.zalvolia.android.ecp.webview

import android.app.Activity
import android.view.ViewGroup
import android.webkit.URLUtil

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.rpc.service.GeneralService
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.webview.api.IWebViewBizApi

import app.rpc.invoke.RpcService
import app.web.probe.DefaultInstanceHolder
import app.web.probe.JsonResultCallback
import app.web.probe.MainThreadHandler
import app.web.callback.JsResultListener

import java.net.URL
import java.util.HashMap

import org.json.JSONObject

class WebViewBizImpl: IWebViewBizApi {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * param is read as a JSON object string; if it does not parse, the request still goes out,
     * just with no extra query parameters.
     */
    override fun fetch(url: String, method: String, param: String, header: JSONObject?, ext: JSONObject?, callback: JsResultListener) {
        if (PatchProxy.proxy(arrayOf(url, method, param, header, ext, callback), this, changeQuickRedirect, false, 16659).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf(url, method, param, header, ext, callback), DefaultInstanceHolder, null, false, 17050).isSupported) {
            return
        }
        val result = JSONObject()
        var requestUrl = url
        // true while the given url is already a full network url
        var isFullUrl = true
        if (url.startsWith("//")) {
            requestUrl = "https:" + url
        }
        // Anything still not http(s), such as a relative path, is joined onto the app base url and
        // marked not full, so only its path is sent later.
        if (!URLUtil.isNetworkUrl(requestUrl)) {
            requestUrl = AppNetConstDel.concatBaseUrl(requestUrl)
            isFullUrl = false
        }
        if (URLUtil.isNetworkUrl(requestUrl)) {
            val bodyMap = HashMap<String, String>()
            val paramMap = HashMap<String, String>()
            // Case is ignored, so GET and get both pick GET; any other method string is sent as
            // POST.
            val isGet = "get" == method.lowercase()
            var path: String? = ""
            var baseUrl: String
            try {
                val parsedUrl = URL(requestUrl)
                val portSuffix = if (parsedUrl.port >= 0) ":" + parsedUrl.port else ""
                baseUrl = parsedUrl.protocol + "://" + parsedUrl.host + portSuffix + "/"
                path = ""
                try {
                    // The path keeps the query, e.g. /a?b=1, and is set before param is parsed, so
                    // a bad param leaves it intact.
                    path = parsedUrl.path
                    if (parsedUrl.query != null) {
                        path = path + "?" + parsedUrl.query
                    }
                    val paramJson = JSONObject(param)
                    val keys = paramJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        paramMap[key] = paramJson.optString(key)
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
                baseUrl = ""
            }
            // GET takes its body from header and other methods from ext; a null object throws
            // inside the try and leaves bodyMap empty.
            val body = if (isGet) header else ext
            try {
                val keys = body!!.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    bodyMap[key] = body.optString(key)
                }
            } catch (e: Exception) {
            }
            if (URLUtil.isNetworkUrl(baseUrl) && path != null) {
                val resultCallback = JsonResultCallback(callback, result)
                val options = RpcService.getCurrentOptions()
                options.queryParams.putAll(paramMap)
                options.modifiedFlags = options.modifiedFlags or 1
                if (isGet) {
                    // A full url is sent as is, while a joined relative url sends only its path
                    // and query.
                    GeneralService.get(if (isFullUrl) requestUrl else path, body, resultCallback)
                    return
                }
                GeneralService.post(if (isFullUrl) requestUrl else path, body, resultCallback)
                return
            }
        }
        // Failure result: onResult gets false, 0 and an object with status 0 and an empty
        // response.
        try {
            result.put("status", 0)
            result.put("response", "")
            callback.onResult(false, 0, result)
        } catch (e: Exception) {
        }
    }

    override fun preloadSpecialWebView(activity: Activity, webUrl: String?, webviewContainer: ViewGroup) {
        if (PatchProxy.proxy(arrayOf(activity, webUrl, webviewContainer), this, changeQuickRedirect, false, 16658).isSupported) {
            return
        }
        if (PatchProxy.proxy(arrayOf(activity, webUrl, webviewContainer), MainThreadHandler, null, false, 17074).isSupported) {
            return
        }
        // The flag is raised only for a live activity and a non-blank url, and only if it is not
        // already set.
        if (!activity.isFinishing && !webUrl.isNullOrBlank() && !MainThreadHandler.pendingFlag.get()) {
            MainThreadHandler.pendingFlag.getAndSet(true)
        }
    }
}
