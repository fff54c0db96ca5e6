/*
 * Rewrites each outgoing request before passing it down the interceptor chain. Verification
 * parameters are added to the URL, and environment headers are appended according to admin flags
 * read from EnvManagerDelegator. A failure while rewriting is logged, and the original request
 * proceeds unchanged.
 */
package app.network.header

import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.retrofit2.SsResponse
import app.rpc.network.client.Header
import app.rpc.network.client.HttpRequest
import app.rpc.network.intercept.Interceptor
import app.rpc.network.intercept.InterceptorChain

object AddCommonEnvHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        // The cast sits outside the try, so a chain of another type throws instead of being
        // logged.
        var request: HttpRequest = (chain as InterceptorChain).request

        LogDelegator.d("AddCommonEnvHeaderIntercept", "AddCommonEnvHeaderIntercept intercept url: " + request.url)

        try {
            val url = request.url
            val finalUrl: String = NetworkParams.tryAddRequestVertifyParams(request.method, request.body, url)
            // The headers are copied, so additions never touch the original request's header list.
            val headerList: MutableList<Header> = ArrayList(request.headers)

            val envManagerDelegator = EnvManagerDelegator
            // A null flag counts as false, and if both flags are set only this branch runs. The
            // prefix check uses the URL as it was before parameters were added.
            if (envManagerDelegator.getAdminUseBoe() == true) {
                if (!url.startsWith("https://preload.example") && !url.startsWith("https://bridge.example/")) {
                    headerList.add(Header("x-use-boe", "1"))
                }
                headerList.add(Header("X-Tt-Env", envManagerDelegator.getAdminBoeHeader()))
            } else if (envManagerDelegator.getAdminUsePPE() == true) {
                headerList.add(Header("X-Use-Ppe", "1"))
                headerList.add(Header("X-Tt-Env", envManagerDelegator.getAdminPPEHeader()))
            }
            val builder = HttpRequest.Builder(request)
            builder.headers = headerList
            builder.setUrl(finalUrl)
            // The request is reassigned only here, at the end, so a throw at any earlier step
            // leaves the original request to proceed.
            request = builder.build()
        } catch (throwable: Throwable) {
            LogDelegator.e("AddCommonEnvHeaderIntercept", "intercept error: " + throwable.message)
        }
        return chain.proceed(request)
    }

}
