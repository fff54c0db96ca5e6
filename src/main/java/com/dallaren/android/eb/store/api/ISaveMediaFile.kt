/*
 * Declares the service contract for checking whether an mp4 for a video id is already in DCIM, and
 * for copying a path or a Uri there with a ViewStateListener, which is nullable only for the Uri
 * copy.
 */
package com.dallaren.android.eb.store.api

import android.content.Context
import android.net.Uri
import app.prefs.delegate.ViewStateListener
import com.bytedance.news.common.service.manager.IService

interface ISaveMediaFile : IService {
    fun isMp4ExistInDCIM(context: Context, videoId: String): Boolean

    fun copyMp4ToDCIM(path: String?, name: String, callback: ViewStateListener)

    fun copyToDCIMFromUri(uri: Uri?, name: String, callback: ViewStateListener?, scene: DCIMScene)
}
