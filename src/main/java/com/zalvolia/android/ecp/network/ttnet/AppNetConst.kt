/*
 * Resolves the app's base URLs and shared request headers from an optional HostEnvConfig kept in
 * netStore. BOE mode switches each URL to its BOE host, while PPE and BOE together decide the
 * extra headers. Until setStore supplies a config, every check reads false, so production URLs,
 * default header names and no extra headers are used.
 */
package com.zalvolia.android.ecp.network.ttnet

import com.zalvolia.android.ecp.network.api.IAppNetConst

import app.net.env.HostEnvConfig

import kotlin.jvm.JvmStatic

object AppNetConst : IAppNetConst {
    /**
     * Null until set; all getters below read it on each call, so a later setStore changes their
     * results at once.
     */
    var netStore: HostEnvConfig? = null
        set(value) {
            field = value
        }

    @JvmStatic
    fun getInst(): AppNetConst = this

    override fun getBaseH5Url() = if (isUsingBoe()) {
        "https://ecpboe.corp-net.example"
    } else {
        "https://space.learning-space.example"
    }

    override fun getBaseUrl() = if (isUsingBoe()) {
        "http://ecp-native-boe.corp-net.example"
    } else {
        "https://space-native.learning-space.example"
    }

    override fun concatBaseUrl(url: String?): String {
        return getBaseUrl() + url
    }

    override fun getFeedBackUrl() = if (isUsingBoe()) {
        "http://i-boe.api-hub.example"
    } else {
        "https://i.api-hub.example"
    }

    override fun getStore() = netStore

    override fun setStore(netStore: HostEnvConfig?) {
        this.netStore = netStore
    }


    /**
     * Falls back to the default name when no store is set or the store returns null.
     */
    override fun getPPEHeader(): String = netStore?.getPPEHeader() ?: "ppe_exkid"

    override fun getBoeHeader(): String = netStore?.getBoeHeader() ?: "boe_feature_pc_frame"

    override fun isUsingPPE(): Boolean = netStore?.isUsingPPE() ?: false

    override fun isUsingBoe(): Boolean = netStore?.isUsingBoe() ?: false

    /**
     * PPE is tested first, so when both flags are true only X-Use-Ppe and the PPE X-Tt-Env value
     * are sent, never the BOE header.
     */
    override fun getCommonExtraHeaders(): Map<String, String> {
        return when {
            isUsingPPE() -> {
                mutableMapOf<String, String>().apply {
                    put("X-Use-Ppe", "1")
                    put("X-Tt-Env", getPPEHeader())
                }
            }
            isUsingBoe() -> {
                mutableMapOf<String, String>().apply {
                    put("X-Tt-Env", getBoeHeader())
                }
            }
            else -> {
                // A new empty mutable map on each call, so callers may add to it without affecting
                // later calls.
                mutableMapOf()
            }
        }
    }

}
