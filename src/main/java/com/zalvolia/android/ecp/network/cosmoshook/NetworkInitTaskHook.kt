/*
 * Sets up networking around TTNet initialization. beforeInit installs a local query-filter config.
 * afterInit picks the Cronet kernel by CPU ABI and installs the RPC config once. It then registers
 * a JSON serializer and one GlobalRpcInterceptor on both the RPC and Retrofit transport chains,
 * merges extra cookie-sharing hosts, and adds a response callback that reads errNo from JSON
 * bodies. RpcService.config and RetrofitTransportClient.interceptors are process-wide and created
 * under double-checked locks, so a repeated afterInit reuses the first config.
 */
package com.zalvolia.android.ecp.network.cosmoshook

import android.os.Build
import android.util.Log

import com.bytedance.common.utility.StringUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.network.ITTNetworkInitTaskHook
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.frameworks.baselib.network.queryfilter.QueryFilterEngine
import com.bytedance.rpc.log.LogLevel
import com.bytedance.rpc.serialize.JsonSerializeFactory
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.utils.RetrofitUtils
import com.zalvolia.android.ecp.network.SafeCollectionTypeAdapterFactory
import com.zalvolia.android.ecp.network.api.HostApiDelegator
import com.zalvolia.android.ecp.network.ttnet.AppNetConst

import app.rpc.interceptor.GlobalRpcInterceptor
import app.rpc.log.RpcLoggingInterceptor
import lib.base.monitor.json.ResponseJson
import lib.base.net.config.NetworkClientConfig
import lib.base.net.util.HostListUtils
import app.rpc.invoke.GlobalState
import app.rpc.invoke.RpcConfig
import app.rpc.invoke.RpcService
import lib.base.rpc.RpcSettings
import app.rpc.invoke.log.RequestLogger
import rpc.transport.TransportCallback
import rpc.transport.TransportResult
import rpc.transport.retrofit.RetrofitTransportClient
import app.rpc.invoke.util.CharSequenceUtils
import passport.auth.interceptor.TokenInterceptor

import java.util.Collections

import kotlin.jvm.JvmStatic

import org.json.JSONException

object NetworkInitTaskHook : ITTNetworkInitTaskHook {

    private const val TAG = "NetworkInitTaskHook"

    override fun afterInit() {
        val abi = Build.SUPPORTED_ABIS[0]
        Log.d("exkid", "abi=$abi")
        // Only the primary ABI counts, case ignored. "x86" or "X86_64" disables Cronet in
        // NetworkClientConfig, while anything else, such as "arm64-v8a", forces the Cronet kernel
        // to init.
        val x86 = abi.equals("x86",true) || abi.equals("x86_64",true)
        if(x86){
            // x86 ABIs do not force the Cronet kernel
            val cronetHelper = NetworkClientConfig.getInstance(AppConfigDelegate.application)
            NetworkClientConfig.disableCronet = true
        }else{
            TTNetInit.forceInitCronetKernel()

        }
        RetrofitUtils.a(TokenInterceptor())
        val level = LogLevel.VERBOSE
        RequestLogger.level = level
        val rpcInterceptor = GlobalRpcInterceptor()
        val application = AppConfigDelegate.application
        // Starts from the installed RPC settings when a config already exists, so only baseUrl
        // changes; otherwise it starts from defaults.
        val builder = if (RpcService.config == null) {
            RpcSettings.Builder()
        } else {
            RpcSettings.Builder(RpcService.config.settings)
        }
        builder.baseUrl = AppNetConst.getBaseUrl()
        val config = RpcSettings(builder)
        // Checked after the settings are built but before anything is installed, so a null
        // application leaves RpcService untouched.
        if (application == null) {
            throw RuntimeException("parameters of RpcService.init should not be null ")
        }
        if (RequestLogger.isLoggable()) {
            RequestLogger.log(String.format("rpc: init config=%s", config))
        }
        // Double-checked under the RpcService class lock, so only the first caller creates config
        // and global state. If a config already exists, the settings built above are only logged,
        // not installed.
        if (RpcService.config == null) {
            synchronized(RpcService::class.java) {
                if (RpcService.config == null) {
                    RpcService.config =
                        RpcConfig(
                            application,
                            config
                        )
                    RpcService.global =
                        GlobalState(RpcService.config)
                }
            }
        }
        //add Converter
        val factory = JsonSerializeFactory()
        // Clears the Gson builder filler and appends SafeCollectionTypeAdapterFactory to the
        // adapter factory list used by this serializer.
        factory.mGsonBuilderFiller = null
        factory.setAdapterFactoryFiller { constructorConstructor, factories ->
            factories.add(SafeCollectionTypeAdapterFactory(constructorConstructor))
        }

        // checkInit runs before global.serializers is read; on first init, global is set in the
        // locked block above.
        RpcService.checkInit()
        RpcService.global.serializers.register(factory)
        // The same interceptor instance serves as request interceptor here, as response
        // interceptor below and as Retrofit transport interceptor. In admin mode,
        // RpcLoggingInterceptor is added after it in the request chain.
        RpcService.addRequestInterceptor(rpcInterceptor)

        if (AppConfigDelegate.isAdminMode) {
            RpcService.addRequestInterceptor(RpcLoggingInterceptor())
        }
        RpcService.addResponseInterceptor(rpcInterceptor)
        // The list is created lazily under the class lock as a synchronized list, so concurrent
        // adds from other threads don't race on it.
        if (RetrofitTransportClient.interceptors == null) {
            synchronized(
                RetrofitTransportClient::class.java
            ) {
                if (RetrofitTransportClient.interceptors == null) {
                    RetrofitTransportClient.interceptors =
                        Collections.synchronizedList(
                            ArrayList(
                                2
                            )
                        )
                }
            }
        }
        // The contains check only keeps this same instance from being added twice; each afterInit
        // call builds its own GlobalRpcInterceptor.
        if (!RetrofitTransportClient.interceptors.contains(rpcInterceptor)) {
            RetrofitTransportClient.interceptors.add(rpcInterceptor)
        }

        val cookieHelper = NetworkClientConfig.getInstance(AppConfigDelegate.context)
        val hosts: ArrayList<String>? = HostApiDelegator.getShareCookieHosts()
        // Each non-empty host not already in shareCookieHosts is added trimmed; for example, "
        // a.example.com " is stored as "a.example.com".
        if (hosts != null && !hosts.isEmpty()) {
            for (host in hosts) {
                if (!StringUtils.isEmpty(host) && !HostListUtils.contains(host, cookieHelper.shareCookieHosts)) {
                    cookieHelper.shareCookieHosts.add(host.trim())
                }
            }
        }

        // Added last, after the global response interceptor, so every transport result also passes
        // through handleErrNo.
        RpcService.addResponseInterceptor(networkErrorInterceptor)
    }


    override fun beforeInit() {
        try {
            // Installs a local query-filter config whose single rm action removes the listed
            // identifier params from requests to the matching host groups; malformed JSON only
            // logs an error.
            QueryFilterEngine.inst().setLocalCommonParamsConfig("{ \"data\": {  \"query_filter_actions\": [{   \"action\":\"rm\",   \"act_priority\":4,   \"set_req_priority\":6,   \"param\":{    \"host_group\":[     \"*.amemv.com\",     \"*.snssdk.com\",     \"*.ggl.com\"    ],    \"prefix_group\":[     \"\\/\"    ],    \"remove_list\":[\"aliyun_uuid \",\"openudid\",\"oaid\",\"uuid\"]   }  }],  \"query_filter_enabled\": 1 }, \"message\": \"success\"}")
        } catch (e: JSONException) {
            LogDelegator.e(TAG, "setLocalCommonParamsConfig failed!")
        }
    }

    private fun handleUserNotLogin(errUrl: String) {
    }

    /**
     * Adapts handleErrNo to the TransportCallback shape, swapping the arguments to (request,
     * result).
     */
    private val networkErrorInterceptor = TransportCallback { result, request ->
        handleErrNo(request, result)
    }




    private fun handleErrNo(request: TransportRequest, result: TransportResult) {
        // Takes the second part of the split URL; when splitUrl yields fewer than two parts, the
        // result is ignored.
        val errUrl = CharSequenceUtils.splitUrl(request.url).getOrNull(1)
        if (errUrl == null) {
            return
        }
        try {
            // H5 requests are skipped before the body is parsed.
            if (isH5Request(request)) {
                return
            }
            val data = ResponseJson(result.body)
            // Values that are not Ints fall back to defaults. {"errNo":9999} reaches
            // handleUserNotLogin, but {"errNo":"9999"} gives 0 and nothing happens.
            val errno = data.opt("errNo") as? Int ?: 0
            val errTips = data.opt("errMsg") as? String ?: ""
            LogDelegator.d("handleErrNo", "errNo=$errno, errTips=$errTips")
            // Either code passes the URL part to handleUserNotLogin; parse errors and any other
            // failures are swallowed by the catch below.
            if (errno == 9999 || errno == 196001) {
                handleUserNotLogin(errUrl)
            }
        } catch (throwable: Throwable) {
        }
    }


    private fun isH5Request(request: TransportRequest): Boolean {
        var isH5 = false
        // A request without request data or headers counts as non-H5; otherwise only the presence
        // of X-PreK-REQUEST-H5-REF matters, not its value.
        val headers = request.requestData?.headers ?: return false
        if (headers.containsKey("X-PreK-REQUEST-H5-REF")) {
            isH5 = true
        }
        return isH5
    }

    @JvmStatic
    val inst: NetworkInitTaskHook
        get() = this

}
