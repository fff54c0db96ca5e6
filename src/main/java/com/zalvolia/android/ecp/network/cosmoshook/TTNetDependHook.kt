/*
 * Supplies the network library's adapter hook with fixed host suffixes, domain maps and config
 * servers, and bridges its callbacks to the app's event and local-store services. Config updates
 * and mob events are forwarded to EventDelegator. Provider reads and writes go through
 * LocalStoreDelegator under one group. Several callbacks are deliberately empty or return
 * constants, and the object keeps no mutable state, so call order does not matter.
 */
package com.zalvolia.android.ecp.network.cosmoshook

import android.content.Context

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.network.ITTNetDependAdapterHook
import com.bytedance.edu.log.api.LogDelegator
import com.dallaren.android.eb.store.api.LocalStoreDelegator

import app.report.EventDelegator

import kotlin.jvm.JvmStatic

import org.json.JSONObject

object TTNetDependHook : ITTNetDependAdapterHook {
    /**
     * Serves both as the event name in onAppConfigUpdated and as the store group for the provider
     * methods, so changing it moves stored values and renames the event together.
     */
    private const val EVENT_TTNET = "ttnet"
    private const val TAG = "TTNetDepend"

    /**
     * Returns the object itself, so Java callers and Kotlin callers share one instance.
     */
    @JvmStatic
    fun getInst(): TTNetDependHook = this

    override fun getCdnHostSuffix(): String = ".cdn-static.example"

    override fun getHostSuffix(): String = ".api-hub.example"

    override val apiIHostPrefix: String = "ib"

    /**
     * Builds a new map on each call from full host to prefix; for example apiIHostPrefix "ib" plus
     * getHostSuffix ".api-hub.example" gives the key "ib.api-hub.example".
     */
    override fun getHostReverseMap(): Map<String, String> =
        hashMapOf<String, String>().apply {
            put("ib.api-hub.example", "ib")
            put("log.api-hub.example", "log")
            put("security.api-hub.example", "security")
            put("ichannel.api-hub.example", "ichannel")
            put("isub.api-hub.example", "isub")
            put("mon.api-hub.example", "mon")
        }

    /**
     * A new empty list on each call, so no cookie flush paths are reported.
     */
    override fun getCookieFlushPathList(): ArrayList<String> = arrayListOf()

    override fun isCronetPluginInstalled(): Boolean = true

    override fun getContext(): Context = AppConfigDelegate.getContext()

    /**
     * The whole ext_json is sent as one event named by EVENT_TTNET; context is not used.
     */
    override fun onAppConfigUpdated(context: Context, ext_json: JSONObject) {
        if (ext_json != null) {
            EventDelegator.event(EVENT_TTNET, ext_json)
        }
    }

    override fun onShareCookieConfigUpdated(shareCookieDomain: String) {
    }

    override fun getShareCookieMainDomain(): String = "dm.portal-one.example"

    override fun getConfigServers(): Array<String> =
        arrayOf("dm.portal-one.example", "dm.portal-two.example", "dm.cdn-static.example")

    /**
     * Returns 0 for every throwable and IP list, without inspecting either.
     */
    override fun checkHttpRequestException(e: Throwable, remoteIp: Array<String>): Int = 0

    override fun monitorLogSend(logType: String, json: JSONObject) {
    }


    /**
     * Each entry is written to the EVENT_TTNET group by its runtime type; values of any other
     * type, including null, are skipped. A throwable from any save ends the loop and is dropped,
     * so later entries are not written.
     */
    override fun saveMapToProvider(context: Context, map: Map<String, *>) {
        try {
            map?.entries?.forEach { entry ->
                val key = entry.key
                val value = entry.value
                // Int, Long and Float saves pass an extra false argument, while Boolean and String
                // saves use the shorter overload.
                when (value) {
                    is Int -> LocalStoreDelegator.save(EVENT_TTNET, key, value, false)
                    is Long -> LocalStoreDelegator.save(EVENT_TTNET, key, value, false)
                    is Float -> LocalStoreDelegator.save(EVENT_TTNET, key, value, false)
                    is Boolean -> LocalStoreDelegator.save(EVENT_TTNET, key, value)
                    is String -> LocalStoreDelegator.save(EVENT_TTNET, key, value)
                    else -> {}
                }
            }
        } catch (t: Throwable) {
        }

    }

    /**
     * Reads with the same group and trailing false argument as the numeric saves in
     * saveMapToProvider; context is not used.
     */
    override fun getProviderInt(context: Context, key: String, defaultValue: Int): Int =
        LocalStoreDelegator.getInt(EVENT_TTNET, key, defaultValue, false)

    /**
     * A null stored value becomes "", so this never returns null.
     */
    override fun getProviderString(
        context: Context,
        key: String,
        defaultValue: String
    ): String =
        LocalStoreDelegator.getString(
            EVENT_TTNET,
            key,
            defaultValue
        ) ?: ""

    /**
     * Built fresh on each call; unlike the other two values, the "boe" entry begins with a dot.
     */
    override fun getTTNetServiceDomainMap(): MutableMap<String, String> =
        hashMapOf<String, String>().apply {
            put("httpdns", "dig.dns-lookup.example")
            put("netlog", "crash.api-hub.example")
            put("boe", ".boe-gateway.test-net.example")
        }

    override fun isPrivateApiAccessEnabled(): Boolean = true

    override fun onNetConfigUpdate(config: JSONObject, localData: Boolean) {
        LogDelegator.d(TAG, "onNetConfigUpdate called.")
    }

    /**
     * Delegated on every call, so it reflects whatever AppConfigDelegate returns at that moment.
     */
    override fun getAppId() = AppConfigDelegate.getAid()

    override fun mobOnEvent(
        context: Context,
        eventName: String,
        labelName: String,
        extraJson: JSONObject
    ) {
        // labelName and context are not used; only the event name and extra JSON reach
        // EventDelegator.
        if (eventName != null && extraJson != null) {
            EventDelegator.event(eventName, extraJson)
        }
    }

    override fun onColdStartFinish() {
    }

    /**
     * Returns an empty string without any request; maxLength and url are ignored.
     */
    override fun executeGet(maxLength: Int, url: String): String = ""
}
