package lib.base.net.http

import com.bytedance.frameworks.baselib.network.http.BaseRequestContext

/**
 * A call's request context with the HTTP status its response came back with.
 */
open class HttpRequestContext : BaseRequestContext() {
    @JvmField
    var status: Int = 0
}
