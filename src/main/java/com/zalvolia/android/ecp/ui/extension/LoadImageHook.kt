/*
 * Prepares an image request: runs the extra transform on it, then attaches a result listener
 * carrying the id and callback when a URL or existing file is given.
 */
package com.zalvolia.android.ecp.ui.extension

import image.toolkit.loader.api.AppImageRequest
import app.image.listener.ImageResultCallback
import app.task.ImageRequestListener
import java.io.File

class LoadImageHook(
    private val extra:(AppImageRequest?) -> AppImageRequest?,
    private val url: String?,
    private val file: File?,
    private val id: Int,
    private val loadImgCallback: ImageResultCallback
) :(AppImageRequest?)-> Unit? {
    override fun invoke(request: AppImageRequest?): Unit? {
        // A null request returns null; otherwise the result is Unit.
        return request?.run {
            // The returned value is ignored.
            extra(this)
            // 有可加载的地址或本地文件时挂上结果回调
            if (!url.isNullOrEmpty() || file?.exists() == true) {
                setRequestListener(ImageRequestListener(id, loadImgCallback))
                defaultListener = null
            }
        }
    }
}
