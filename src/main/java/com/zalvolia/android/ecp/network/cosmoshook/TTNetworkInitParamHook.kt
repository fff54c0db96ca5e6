package com.zalvolia.android.ecp.network.cosmoshook

import com.bytedance.edu.config.api.network.ITTNetworkInitParamHook

import app.init2.InitTTNetParamModel

import kotlin.jvm.JvmStatic

object TTNetworkInitParamHook : ITTNetworkInitParamHook {

    @JvmStatic
    fun getInst(): TTNetworkInitParamHook = this

    /**
     * A new model with the default arguments is built on each call.
     */
    override fun getInitParam(): InitTTNetParamModel {
        return InitTTNetParamModel()
    }
}
