/*
 * Declares one POST call, getConfig, which sends a caller-built TypedInput body to
 * verify_signature and returns an ApiCall of String.
 */
package com.zalvolia.android.ecp.webview.auth

import app.rpc.network.ApiCall
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.mime.TypedInput

interface OpConfigRequestApi {
    @POST("open-apis/auth/v1/jsapi_ticket/verify_signature")
    fun getConfig(@Body body: TypedInput): ApiCall<String>
}
