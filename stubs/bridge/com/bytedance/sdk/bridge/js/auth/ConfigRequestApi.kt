// Stand-in for the JS bridge SDK's config request: asks the bridge config server which bridge calls,
// infos and events a page's partner domain and client id may use.
package com.bytedance.sdk.bridge.js.auth

import app.rpc.network.ApiCall
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.QueryMap

interface ConfigRequestApi {
    @GET("/bridge/config")
    fun getConfig(@QueryMap params: Map<String, String>): ApiCall<String>
}
