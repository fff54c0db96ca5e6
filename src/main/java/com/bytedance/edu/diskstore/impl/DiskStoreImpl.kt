/*
 * Creates named subdirectories under the cache or files storage roots and makes any missing
 * parents. Each method returns null for an empty name.
 */
package com.bytedance.edu.diskstore.impl

import app.storage.StoragePaths
import bytedance.io.BdFile
import bytedance.io.exception.IllegalPathException
import com.bytedance.edu.diskstore.api.IDiskStore
import java.io.File

class DiskStoreImpl() : IDiskStore{

    companion object {
        private const val TAG: String = "ExPathImpl"
    }

    override fun generateSubDirInCacheDir(dirName: String): File? {
        var subDir: File? = null
        if (dirName.isNotEmpty()) {
            subDir = BdFile(StoragePaths.cacheStore, dirName)
            // An existing directory is reused. The File is returned even if mkdirs fails, so
            // callers cannot assume the directory exists.
            if (!subDir.exists()) {
                subDir.mkdirs()
            }
        }
        return subDir
    }

    @Throws(IllegalPathException::class)
    override fun generateSubDirInFilesDir(dirName: String): File? {
        var subDir: File? = null
        if (dirName.isNotEmpty()) {
            // Same steps as the cache variant, but rooted at the files store.
            subDir = BdFile(StoragePaths.filesStore, dirName)
            if (!subDir.exists()) {
                subDir.mkdirs()
            }
        }
        return subDir
    }
}
