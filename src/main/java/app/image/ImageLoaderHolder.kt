package app.image

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import org.json.JSONObject

/**
 * The image loader's start: the config in use and the loader it was given to.
 */
object ImageLoaderHolder {
    var initialized = false
    var config: ImageConfig? = null
    var packageName: String? = null
    val imageLoader = Loader()

    class Loader {
        /**
         * Makes the disk cache folder when the disk cache is on, starts the image pipeline that
         * the app's drawee views (SimpleDraweeView) and memory trimming use, then tells the
         * config's listeners that the loader started.
         */
        fun init(config: ImageConfig) {
            if (!Fresco.hasBeenInitialized()) {
                Fresco.initialize(
                    config.context,
                    ImagePipelineConfig.newBuilder(config.context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build()
                )
            }
            val dir = config.diskCacheDir
            val dirReady = !config.enableDiskCache || dir == null || dir.isDirectory || dir.mkdirs()
            config.lifecycleListener?.onInit()
            config.jsonListener?.onEvent(dirReady, "image_loader_init", JSONObject().put("disk_cache_dir", dir?.path))
        }
    }
}
