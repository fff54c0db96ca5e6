package app.image

import org.json.JSONObject

/**
 * The image loader's start: the config in use and the loader it was given to.
 */
object ImageLoader2 {
    var initialized = false
    var config: ImageConfig? = null
    var packageName: String? = null
    val imageLoader = Loader()

    class Loader {
        /**
         * Makes the disk cache folder when the disk cache is on, then tells the config's listeners
         * that the loader started.
         */
        fun init(config: ImageConfig) {
            val dir = config.diskCacheDir
            val dirReady = !config.enableDiskCache || dir == null || dir.isDirectory || dir.mkdirs()
            config.lifecycleListener?.onInit()
            config.jsonListener?.onEvent(dirReady, "image_loader_init", JSONObject().put("disk_cache_dir", dir?.path))
        }
    }
}
