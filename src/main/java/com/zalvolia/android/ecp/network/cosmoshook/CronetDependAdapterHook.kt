/*
 * Exposes the Cronet dependency adapter hook as a singleton that returns a new
 * CronetAppInfoProvider on every getCronetDependAdapter call.
 */
package com.zalvolia.android.ecp.network.cosmoshook

import com.bytedance.edu.config.api.network.ICronetDependAdapterHook
import app.info.impl.AppInfoImpl

import kotlin.jvm.JvmStatic

object CronetDependAdapterHook : ICronetDependAdapterHook {
    override fun getCronetDependAdapter():AppInfoImpl{
        return CronetAppInfoProvider()
    }

    @JvmStatic
    val inst: CronetDependAdapterHook
        get() = this
}
