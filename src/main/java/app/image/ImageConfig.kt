/*
 * Holds the image loader's settings, taken once from a mutable Builder: callers set its vars, then
 * build() passes it to the private constructor, which copies each var into the matching val.
 * Reassigning a Builder var afterwards leaves a built config unchanged, though
 * cacheNoHostAllowlist shares the same array.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import app.imageloader.listener.LifecycleListener
import app.imageloader.listener.ServiceLocator
import java.io.File

/**
 * The image loader's settings, made by [Builder] at start (ImageInitTask).
 */
class ImageConfig private constructor(builder: Builder) {
    val context: Context = builder.context
    val bitmapConfig: Bitmap.Config? = builder.bitmapConfig
    val diskCacheDir: File? = builder.diskCacheDir
    val memoryCacheSize: Long = builder.memoryCacheSize
    val threadCount: Int = builder.threadCount
    val enableDiskCache: Boolean = builder.enableDiskCache
    val enableMemoryCache: Boolean = builder.enableMemoryCache
    val enableNetworkCache: Boolean = builder.enableNetworkCache
    val cacheNoHostAllowlist: Array<String> = builder.cacheNoHostAllowlist
    val lifecycleListener: LifecycleListener? = builder.lifecycleListener
    val jsonListener: ServiceLocator? = builder.jsonListener
    val enableLog: Boolean = builder.enableLog
    val enableDebug: Boolean = builder.enableDebug

    /**
     * Left unset, a Builder gives one thread, a zero memory cache size, no bitmap config, disk dir
     * or listeners, and every cache, log and debug flag off.
     */
    class Builder(val context: Context) {
        var bitmapConfig: Bitmap.Config? = null
        var diskCacheDir: File? = null
        var memoryCacheSize: Long = 0
        var threadCount: Int = 1
        var enableDiskCache: Boolean = false
        var enableMemoryCache: Boolean = false
        var enableNetworkCache: Boolean = false
        var cacheNoHostAllowlist: Array<String> = arrayOf()
        var lifecycleListener: LifecycleListener? = null
        var jsonListener: ServiceLocator? = null
        var enableLog: Boolean = false
        var enableDebug: Boolean = false

        /**
         * Each call makes a new config from the current values.
         */
        fun build() = ImageConfig(this)
    }
}
