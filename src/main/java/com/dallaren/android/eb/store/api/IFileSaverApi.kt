/*
 * Declares the service contract for finding a file by full name within a StoreScene and saving a
 * Uri under a scene.
 */
package com.dallaren.android.eb.store.api

import android.net.Uri
import app.media.callback.MediaCallback
import com.bytedance.news.common.service.manager.IService
import com.dallaren.android.eb.store.api.highversion.StoreScene

interface IFileSaverApi : IService {
    fun queryFile(fileNameWithSuffix: String, directoryScene: StoreScene): Uri?

    fun saveFile(uri: Uri, scene: StoreScene, callback: MediaCallback): Uri?
}
