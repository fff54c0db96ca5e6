package app.media.storage

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import java.io.File

/**
 * Paths of the app's own storage. External directories are preferred; where the device has no
 * external storage the internal ones are used.
 */
object StorageUtil {

    /** A directory named [name] in the app's cache ([isCache]) or files directory. */
    @JvmStatic
    fun resolvePath(name: String, isCache: Boolean): String {
        val context = AppConfigDelegate.getContext()
        val base = if (isCache) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.getExternalFilesDir(null) ?: context.filesDir
        }
        return File(base, name).absolutePath
    }

    /** A directory named [name] in the app's files directory of [type] (null for the root). */
    @JvmStatic
    fun resolveDir(name: String, type: String? = null, isExternal: Boolean = true): String {
        val context = AppConfigDelegate.getContext()
        val base = if (isExternal) context.getExternalFilesDir(type) ?: context.filesDir else context.filesDir
        return File(base, name).absolutePath
    }
}
