/*
 * Fills H5PreloadStore.lastSource with the local preload entry config text and logs it. The first
 * hook can skip the whole load. When it doesn't, lastSource is always overwritten, with an empty
 * string if reading the asset throws.
 */
package com.zalvolia.android.ecp.webview.offline.preload.store

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import url.query.QueryParser as H5PreloadStore

import java.io.BufferedReader
import java.io.InputStreamReader

object H5PreloadStoreLoadLocalConfig : Function0<Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke() {
        // A supported result returns before the store is even fetched, leaving lastSource as it
        // was.
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16942).isSupported) {
            return
        }
        val store = H5PreloadStore.instance
        // The body comes from the first source that answers: this patch hook, then the store's own
        // hook, then the bundled asset.
        val accessResult = PatchProxy.proxy(
            arrayOf(store, "entry/entrys.json"),
            null,
            null,
            true,
            16950
        )
        val bodyFuture =
            if (accessResult.isSupported) {
                accessResult.result as String
            } else {
                val readResult = PatchProxy.proxy(
                    arrayOf("entry/entrys.json"),
                    store,
                    null,
                    false,
                    16952
                )
                if (readResult.isSupported) {
                    readResult.result as String
                } else {
                    try {
                        val builder = StringBuilder()
                        // The asset is opened through the application's resources, so
                        // AppConfigDelegate.application must be set before this runs.
                        val inputStream = AppConfigDelegate.application.resources.assets.open("entry/entrys.json")
                        BufferedReader(InputStreamReader(inputStream)).use { bufInput ->
                            var line = ""
                            // readLine strips line terminators, so lines are joined with no separator;
                            // "{" and "}" become "{}".
                            while (bufInput.readLine()?.also { line = it } != null) {
                                builder.append(line)
                            }
                        }
                        builder.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
        // The value is assigned on H5PreloadStore itself, not on the instance fetched above.
        H5PreloadStore.lastSource = bodyFuture
        LogDelegator.d("WebPreload_Store",
            "loadLocalConfig backupEntryS " + H5PreloadStore.lastSource)
    }
}
