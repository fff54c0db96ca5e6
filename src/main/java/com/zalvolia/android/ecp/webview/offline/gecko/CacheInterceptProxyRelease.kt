/*
 * Releases each cache handle in the data source's Gecko client cache configuration when invoked as
 * a no-argument function. If a hotfix redirect set on changeQuickRedirect reports it handles the
 * call, the method returns at once and nothing is released.
 */
package com.zalvolia.android.ecp.webview.offline.gecko

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import app.util.holder.GeckoDataSource as CacheInterceptProxy
import g.e.m.f.a_2

class CacheInterceptProxyRelease(private val dataSource: CacheInterceptProxy) : Function0<Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16844).isSupported) {
            return
        }
        val cacheConfigList =
            dataSource.geckoClient.cacheDir.config
        for (cacheHandle in cacheConfigList) {
            cacheHandle.release()
        }
        // Reads the shared static list without using its value
        a_2.a
    }
}
