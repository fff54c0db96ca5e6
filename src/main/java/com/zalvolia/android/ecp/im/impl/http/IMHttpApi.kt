/*
 * Retrofit-style interface that posts a request body to a URL chosen by the caller, sends the
 * headers map as query parameters, and returns the raw response as TypedInput.
 */
package com.zalvolia.android.ecp.im.impl.http

import app.rpc.network.ApiCall
import app.rpc.network.mime.RequestBody
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.QueryMap
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.mime.TypedInput

interface IMHttpApi {
    @POST
    fun postBody(@Url url: String, @Body body: RequestBody, @QueryMap(encode = true) headers: Map<String, String>): ApiCall<TypedInput>
}
