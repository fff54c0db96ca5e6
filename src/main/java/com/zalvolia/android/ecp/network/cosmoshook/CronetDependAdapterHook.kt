package com.zalvolia.android.ecp.network.cosmoshook

import com.bytedance.edu.config.api.network.ICronetDependAdapterHook
import lib.base.ttnet.cronet.adapter.depend.CronetDependAdapter

import kotlin.jvm.JvmStatic

object CronetDependAdapterHook : ICronetDependAdapterHook {
    /**
     * Returns a new CronetAppInfoProvider on each call; no instance is cached.
     */
    override fun getCronetDependAdapter():CronetDependAdapter{
        return CronetAppInfoProvider()
    }

    @JvmStatic
    val inst: CronetDependAdapterHook
        get() = this
}
