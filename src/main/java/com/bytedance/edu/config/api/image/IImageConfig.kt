package com.bytedance.edu.config.api.image

import android.graphics.Bitmap
import com.bytedance.news.common.service.manager.IService
import java.io.File

/**
 * The app's image loader settings; a null value leaves the loader's default.
 */
interface IImageConfig : IService {
    /** Hosts whose images are cached without the host in the cache key. */
    val cacheNoHostAllowlist: Array<String>?

    fun getDiskCacheDir(): File?

    fun getMaxBitmapMemoryCacheSize(): Long?

    fun getBitmapConfig(): Bitmap.Config?
}
