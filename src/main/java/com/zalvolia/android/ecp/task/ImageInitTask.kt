/*
 * Builds the image loader configuration from an optional IImageConfig service, filling each
 * missing value with a default, and initializes the shared ImageLoaderHolder once. When no service
 * is registered, all four configurable values fall back to their defaults. Disk, memory and
 * network caching, logging and debug are all switched on, with a single loader thread.
 */
package com.zalvolia.android.ecp.task

import android.graphics.Bitmap
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.config.api.image.IImageConfig
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.news.common.service.manager.ext.impl
import app.image.listener.BroadcastJsonListener
import app.image.listener.BroadcastLifecycleListener
import app.image.ImageConfig
import app.image.ImageLoaderHolder
import app.init.tasks.model.TaskRunnable
import java.io.File

class ImageInitTask : TaskRunnable() {
    override fun run() {
        val imageConfig = impl<IImageConfig>()
        val configDiskCacheDir = imageConfig?.getDiskCacheDir()
        val configBitmapConfig = imageConfig?.getBitmapConfig()
        val configMemoryCacheSize = imageConfig?.getMaxBitmapMemoryCacheSize()
        val configCacheNoHostAllowlist = imageConfig?.cacheNoHostAllowlist
        val context = AppConfigDelegate.getContext()
        LogDelegator.d("ImageInitTask", "run here")
        // The default disk cache is an "image" folder under the app's cache directory.
        val diskCacheDir = configDiskCacheDir ?: File(context.cacheDir.absolutePath, "image")
        // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, yet the default cache size below
        // still budgets 4 bytes per pixel. For example, a 1080x2400 display gives 1080*2400*4 =
        // 10,368,000 bytes.
        val bitmapConfig = configBitmapConfig ?: Bitmap.Config.RGB_565
        // Default memory cache holds one full-screen bitmap at 4 bytes per pixel
        val memoryCacheSize = configMemoryCacheSize
            ?: context.resources.displayMetrics.let { it.widthPixels * it.heightPixels * 4L }
        val cacheNoHostAllowlist = configCacheNoHostAllowlist ?: arrayOf()
        val builder = ImageConfig.Builder(context)
        builder.bitmapConfig = bitmapConfig
        builder.diskCacheDir = diskCacheDir
        builder.memoryCacheSize = memoryCacheSize
        builder.threadCount = 1
        builder.enableDiskCache = true
        builder.lifecycleListener = BroadcastLifecycleListener
        builder.enableMemoryCache = true
        builder.enableNetworkCache = true
        builder.cacheNoHostAllowlist = cacheNoHostAllowlist
        builder.jsonListener = BroadcastJsonListener
        builder.enableLog = true
        builder.enableDebug = true
        val config = builder.build()
        // The flag is set before init, so a later run of this task keeps the first configuration
        // and discards the newly built one.
        if (!ImageLoaderHolder.initialized) {
            ImageLoaderHolder.initialized = true
            ImageLoaderHolder.config = config
            ImageLoaderHolder.packageName = config.context.packageName
            ImageLoaderHolder.imageLoader.init(config)
        }
    }
}
