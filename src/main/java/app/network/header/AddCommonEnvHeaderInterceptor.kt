package app.network.header

import com.bytedance.edu.env.api.EnvManagerDelegator
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.retrofit2.SsResponse
import g.e.g0.c0.c_2
import g.e.g0.e0.a_2
import g.e.g0.e0.b

object AddCommonEnvHeaderInterceptor : a_2 {

    override fun intercept(chain: a_2.a_3): SsResponse<*> {
        var request: c_2 = (chain as b).c

        LogDelegator.d("AddCommonEnvHeaderIntercept", "AddCommonEnvHeaderIntercept intercept url: " + request.b)

        try {
            val url = request.b
            val j = request.j
            val j1: String = NetworkParams.tryAddRequestVertifyParams(url, j, request.a())
            // Copied so adding headers leaves the incoming request's list unchanged.
            val headerList: MutableList<g.e.g0.c0.b> = ArrayList(request.c)

            val envManagerDelegator = EnvManagerDelegator
            // BOE wins over PPE; `== true` treats a null flag as off.
            if (envManagerDelegator.adminUseBoe == true) {
                // These two URL prefixes skip x-use-boe but still receive X-Tt-Env.
                if (!url.startsWith("https://preload.example") && !url.startsWith("https://bridge.example/")) {
                    headerList.add(g.e.g0.c0.b("x-use-boe", "1"))
                }
                headerList.add(g.e.g0.c0.b("X-Tt-Env", envManagerDelegator.adminBoeHeader))
            } else if (envManagerDelegator.adminUsePPE == true) {
                headerList.add(g.e.g0.c0.b("X-Use-Ppe", "1"))
                headerList.add(g.e.g0.c0.b("X-Tt-Env", envManagerDelegator.adminPPEHeader))
            }
            val builder = c_2.a_2(request)
            builder.c = headerList
            builder.b(j1)
            // The request is replaced only here, after every step has succeeded.
            request = builder.a()
        } catch (throwable: Throwable) {
            LogDelegator.e("AddCommonEnvHeaderIntercept", "intercept error: " + throwable.message)
        }
        return chain.a(request)
    }

}
