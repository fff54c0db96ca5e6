/*
 * Gives the IFileSaverApi service a singleton entry point: the implementation is looked up once on
 * first use, and queryFile and saveFile pass their arguments and the returned Uri through
 * unchanged.
 */
package com.dallaren.android.eb.store.api

import android.net.Uri
import app.media.callback.MediaCallback
import app.support.utils.AppUtils
import com.dallaren.android.eb.store.api.highversion.StoreScene

object FileSaverDelegator : IFileSaverApi {
    private val delegate = AppUtils.getServiceImpl(IFileSaverApi::class.java)

    override fun queryFile(fileNameWithSuffix: String, directoryScene: StoreScene): Uri? {
        return delegate.queryFile(fileNameWithSuffix, directoryScene)
    }

    override fun saveFile(uri: Uri, scene: StoreScene, callback: MediaCallback): Uri? {
        return delegate.saveFile(uri, scene, callback)
    }
}
