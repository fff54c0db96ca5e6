/*
 * Declares the service contract for looking up, inserting and creating media Uris by file name
 * within a StoreScene. insert and createLocalUri also take a CopyCallback.
 */
package com.dallaren.android.eb.store.api.system

import android.net.Uri
import app.media.callback.CopyCallback
import com.bytedance.news.common.service.manager.IService
import com.dallaren.android.eb.store.api.highversion.StoreScene
import java.io.UnsupportedEncodingException

interface IMediaStoreHelper : IService {
    fun query(fileName: String, scene: StoreScene): Uri?

    @Throws(UnsupportedEncodingException::class)
    fun insert(
        fileName: String,
        parentDir: Uri,
        scene: StoreScene,
        callback: CopyCallback
    ): Uri?

    fun createLocalUri(fileName: String, scene: StoreScene, parentDir: String, callback: CopyCallback): Uri?
}
