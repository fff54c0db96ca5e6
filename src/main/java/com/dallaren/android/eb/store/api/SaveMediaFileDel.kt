/*
 * Exposes the ISaveMediaFile service as a singleton whose implementation is looked up once on
 * first use, and each DCIM check and copy call forwards its arguments unchanged.
 */
package com.dallaren.android.eb.store.api

import android.content.Context
import android.net.Uri
import app.prefs.delegate.ViewStateListener
import app.support.utils.AppUtils

object SaveMediaFileDel : ISaveMediaFile {
    private val delegate = AppUtils.getServiceImpl(ISaveMediaFile::class.java)

    override fun isMp4ExistInDCIM(context: Context, videoId: String): Boolean {
        return delegate.isMp4ExistInDCIM(context, videoId)
    }

    override fun copyMp4ToDCIM(path: String?, name: String, callback: ViewStateListener) {
        // The return only forwards Unit, so callers get no result from this call and must take the
        // outcome from the callback.
        return delegate.copyMp4ToDCIM(path, name, callback)
    }

    override fun copyToDCIMFromUri(uri: Uri?, name: String, callback: ViewStateListener?, scene: DCIMScene) {
        return delegate.copyToDCIMFromUri(uri, name, callback, scene)
    }

}
