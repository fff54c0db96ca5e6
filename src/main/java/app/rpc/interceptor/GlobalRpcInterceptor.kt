/*
 * Implements three RPC roles, but only intercept alters traffic. Before each request goes down the
 * chain, it adds verify parameters to the URL and environment headers chosen by AppNetConst. If
 * that rewrite throws, the error is logged and the request is sent as it was. The listener hooks
 * return true without inspecting anything, and onError does nothing.
 */
package app.rpc.interceptor

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.retrofit2.SsResponse
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.transport.TransportRequest
import com.zalvolia.android.ecp.network.ttnet.AppNetConst
import app.rpc.network.client.Header
import app.rpc.network.client.HttpRequest
import app.rpc.network.intercept.Interceptor
import app.rpc.network.intercept.InterceptorChain
import app.rpc.invoke.CommonParams
import app.rpc.invoke.callback.Listener
import rpc.transport.TransportCallback
import rpc.transport.TransportResult
import java.lang.reflect.Method

/**
 * 全局RPC请求拦截器
 */
class GlobalRpcInterceptor : Listener, TransportCallback, Interceptor {

    /**
     * Returns true whatever the class, method or result.
     */
    override fun onResponse(clazz: Class<*>, method: Method, result: Any?, options: ThreadLocal<*>, headers: MutableMap<String, String>?, operation: String?): Boolean {
        return true
    }

    /**
     * Returns true for every request.
     */
    override fun onRequest(clazz: Class<*>, method: Method, args: Array<out Any>?, commonParams: CommonParams?, operation: String?): Boolean {
        return true
    }

    override fun onError(clazz: Class<*>, method: Method, error: RpcException, operation: String): Unit = Unit

    /**
     * Stops at once when the response has no body; otherwise maps each header entry to a Header,
     * or uses an empty list when headers is null.
     */
    override fun onResponse(response: TransportResult, request: TransportRequest) {
        if (response.body == null) {
            return
        }

        val headers = response.headers
        val httpHeader: List<Header> = headers?.map {
            Header(it.key, it.value)
        } ?: arrayListOf<Header>()
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        // First intercept the request to add some params and headers and then send this request
        var httpRequest = (chain as InterceptorChain).request
        try {
            // Add verify params to the url
            val finalUrl = NetworkParams.tryAddRequestVertifyParams(httpRequest.method, httpRequest.body, httpRequest.url)
            // Copies the headers so the original request's list is left untouched; the PPE check
            // comes first, so when both environments are on, only the PPE headers are added.
            val headerList: MutableList<Header> = ArrayList(httpRequest.headers)
            if (AppNetConst.isUsingPPE()) {
                headerList.add(Header("X-Use-Ppe", "1"))
                headerList.add(Header("X-Tt-Env", AppNetConst.getPPEHeader()))
            } else if (AppNetConst.isUsingBoe()) {
                headerList.add(Header("X-Tt-Env", AppNetConst.getBoeHeader()))
            }

            // The builder keeps the other fields of the request and replaces only the headers and
            // the URL.
            val builder = HttpRequest.Builder(httpRequest)
            builder.headers = headerList
            builder.setUrl(finalUrl)
            httpRequest = builder.build()
        } catch (throwable: Throwable) {
            // httpRequest is reassigned only after a successful build, so on failure the
            // unmodified request proceeds.
            LogDelegator.e("GlobalRpcInterceptor", throwable, "intercept error: " + throwable.message)
        }
        return chain.proceed(httpRequest)
    }
}
