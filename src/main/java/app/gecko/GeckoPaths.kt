/*
 * Computes, the first time the object is used, the absolute path of the cache subdirectory named
 * by PATH_NAME.
 */
package app.gecko

import com.bytedance.edu.diskstore.api.DiskStoreDelegator

private const val PATH_NAME = "gecko"

internal object GeckoPaths {
    val geckoDir: String = DiskStoreDelegator.generateSubDirInCacheDir(PATH_NAME)!!.absolutePath
}
