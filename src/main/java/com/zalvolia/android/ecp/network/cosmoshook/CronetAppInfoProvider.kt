/*
 * Supplies app identity, version, logging and fixed configuration values to a Cronet-based network
 * layer by overriding AppInfoImpl. Most methods first call PatchProxy.proxy with their arguments,
 * this instance and a per-method number. When the result reports isSupported, its result replaces
 * the method's own body; for the void methods, the method simply returns early. Otherwise version
 * values and admin mode come from AppConfigDelegate, identifiers from AppLog, and debug lines go
 * to LogDelegator. The AB getters, bypass list, domain default and cookie key are constants.
 */
package com.zalvolia.android.ecp.network.cosmoshook

import app.info.impl.AppInfoImpl
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend
import com.bytedance.hotfix.PatchProxy
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

class CronetAppInfoProvider()
    : AppInfoImpl() {

    /**
     * The version code from AppConfigDelegate is converted with toString, so a code of 123 is
     * returned as "123".
     */
    override fun getVersionCode(): String? {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                null,
                false,
                13490
            )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else AppConfigDelegate.getVersionCode()
            .toString()
    }

    /**
     * The UUID given to the network layer is AppLog's device id, not a value generated here.
     */
    override fun getUUID(): String? {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                null,
                false,
                13500
            )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else AppLog.getDeviceId()
    }

    /**
     * The user id comes straight from AppLog, so it may be null if AppLog returns null.
     */
    override fun getUserId(): String? {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                null,
                false,
                13505
            )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else AppLog.getUserId()
    }

    override fun getOpenUdid(): String? {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                null,
                false,
                13502
            )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String?
        }
        // AppLog.addUserId receives the map, and the "openudid" entry is read from it afterwards.
        val params: Map<String, String> = HashMap()
        AppLog.addUserId(params)
        val value = params["openudid"]
        // A missing entry and an empty entry both give "", so this path never returns null. For
        // example, if addUserId adds no "openudid" key, the lookup yields null and "" is returned.
        return if (value == null || value.isEmpty()) "" else value
    }

    /**
     * The update version code is converted to a string with toString, in the same way as
     * getVersionCode.
     */
    override fun getUpdateVersionCode(): String? {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                null,
                false,
                13493
            )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else AppConfigDelegate.getUpdateVersionCode()
            .toString()
    }

    override fun getVersionName(): String? {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                null,
                false,
                13498
            )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else AppConfigDelegate.getVersionName()
    }

    /**
     * Events are dropped when logType is null or is anything other than "ws_all".
     */
    override fun sendAppMonitorEvent(
        logContent: String?,
        logType: String?,
    ) {
        if (PatchProxy.proxy(
                arrayOf(logContent, logType),
                this,
                null,
                false,
                13499
            ).isSupported
        ) {
            return
        }
        if (logType == null) return
        try {
            // Only "ws_all" events are forwarded
            when (logType) {
                "ws_all" -> {
                    // If logContent is null, `!!` throws, and malformed JSON makes the JSONObject
                    // constructor throw. Both cases reach the Throwable catch, which only prints
                    // the stack trace, so no event is reported and nothing propagates to the
                    // caller.
                    val jsonObj = JSONObject(logContent!!)
                    reportEvent(logType, jsonObj)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun loggerD(
        tag: String,
        info: String,
    ) {
        if (PatchProxy.proxy(
                arrayOf(tag, info),
                this,
                null,
                false,
                13491
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(tag, info)
    }

    /**
     * Estimates of round-trip time and throughput are accepted and discarded.
     */
    override fun onRTTOrThroughputEstimatesComputed(
        httpRttMs: Int,
        transportRttMs: Int,
        downstreamThroughputKbps: Int,
    ) {
    }

    /**
     * Returns fixed JSON holding a one-entry bypass_boe_path_list and a bypass_boe_host_list of
     * host names; no runtime input changes it.
     */
    override fun getBypassBOEJSON(): String? {
        return "{\"bypass_boe_path_list\":[\"/ws/v2\"], \"bypass_boe_host_list\":[\"push-test.corp.example\", \"web-test.corp.example\",\"promo-test.corp.example\",\"lang.site.example\",\"res.sdk.example\",\"cdn-a1.static.example\",\"cdn-a3.static.example\",\"cdn-a6.static.example\",\"cdn-b1.static.example\",\"cdn-b3.static.example\",\"cdn-b6.static.example\",\"res-a1.static.example\",\"res-a3.static.example\",\"res-a6.static.example\",\"res-a9.static.example\",\"fx.sdk.example\",\"open.feishu.cn\",\"api1.sdk.example\",\"api.sdk.example\",\"api-test.sdk.example\",\"route.sdk.example\",\"pic-test.infra.example\",\"class-test.kids.example\",\"stats.corp.example\",\"home.lang.example\",\"game-admin-test.corp.example\",\"game.corp.example\",\"func1.lambda.corp.example\",\"func2.lambda.corp.example\",\"func3.lambda-test.corp.example\",\"growth-test.corp.example\",\"fx-a6.static.example\",\"fx-a3.static.example\",\"fx-a9.static.example\",\"fx-a6.fxstatic.example\",\"voice-test.infra.example\",\"msg.news.example\",\"preload-test.svc.corp.example\",\"sign-test.infra.example\",\"platform-test.corp.example\",\"voice.corp.example\"]}"
    }

    /**
     * Returns a fixed default payload whose data.opaque_data_enabled is 1 and whose message is
     * "success".
     */
    override fun getGetDomainDefaultJSON(): String? {
        return "{\"data\":{\"opaque_data_enabled\":1},\"message\":\"success\"}"
    }

    /**
     * The cookie header key is a constant and is not passed through the PatchProxy hook.
     */
    override fun getSsCookieKey(): String? {
        return "X-SS-Cookie"
    }

    /**
     * All four AB getters return an empty string rather than null.
     */
    override fun getAbClient(): String? {
        return ""
    }

    override fun getAbFeature(): String? {
        return ""
    }

    override fun getAbFlag(): String? {
        return ""
    }

    override fun getAbVersion(): String? {
        return ""
    }

    /**
     * The supplied ICronetDepend is ignored, so no adapter is stored.
     */
    override fun setAdapter(cronetDepend: ICronetDepend?) {
    }

    /**
     * Debug logging follows AppConfigDelegate's admin mode unless the hook supplies a Boolean
     * result.
     */
    override fun loggerDebug(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                null,
                false,
                13494
            )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else AppConfigDelegate.isAdminMode()
    }
}
