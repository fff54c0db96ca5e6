/*
 * Exposes the IMediaStoreHelper service as a singleton whose implementation is looked up once on
 * first use. query, insert and createLocalUri forward their arguments and the returned Uri
 * unchanged.
 */
package com.dallaren.android.eb.store.api.system

import android.net.Uri
import app.media.callback.CopyCallback
import app.support.utils.AppUtils
import com.dallaren.android.eb.store.api.highversion.StoreScene
import java.io.UnsupportedEncodingException

object MediaStoreHelperDelegate : IMediaStoreHelper {
    private val delegate = AppUtils.getServiceImpl(IMediaStoreHelper::class.java)

    override fun query(fileName: String, scene: StoreScene): Uri? {
        return delegate.query(fileName, scene)
    }

    /**
     * The annotation is repeated on the override so that Java callers of this object also see
     * insert's checked UnsupportedEncodingException and must handle it.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun insert(fileName: String, parentDir: Uri, scene: StoreScene, callback: CopyCallback): Uri? {
        return delegate.insert(fileName, parentDir, scene, callback)
    }

    override fun createLocalUri(
        fileName: String,
        scene: StoreScene,
        parentDir: String,
        callback: CopyCallback
    ): Uri? {
        return delegate.createLocalUri(fileName, scene, parentDir, callback)
    }
}
