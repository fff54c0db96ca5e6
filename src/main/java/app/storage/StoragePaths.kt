/*
 * Builds two file handles named by PATH_NAME the first time the object is used: one under the app
 * cache directory and one under the files directory.
 */
package app.storage

import bytedance.io.BdFile

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate

private const val PATH_NAME = "bdfs"

internal object StoragePaths {
    val cacheStore: BdFile =
        BdFile(AppConfigDelegate.getContext().cacheDir.absolutePath, PATH_NAME)
    val filesStore: BdFile =
        BdFile(AppConfigDelegate.getContext().filesDir.absolutePath, PATH_NAME)
}
