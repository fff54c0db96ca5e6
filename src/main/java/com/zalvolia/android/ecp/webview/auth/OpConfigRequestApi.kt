package com.zalvolia.android.ecp.webview.auth

import app.base.network.ApiCall
import app.base.network.http.Body
import app.base.network.http.Post
import net.RequestBody

interface OpConfigRequestApi {
    /**
     * The path is relative to the client's base URL, and the response body comes back as a raw
     * String.
     */
    @Post("open-apis/auth/v1/jsapi_ticket/verify_signature")
    fun getConfig(@Body body: RequestBody): ApiCall<String>
}
