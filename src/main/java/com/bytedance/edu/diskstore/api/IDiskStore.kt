package com.bytedance.edu.diskstore.api

import bytedance.io.exception.IllegalPathException
import com.bytedance.news.common.service.manager.IService
import java.io.File

/**
 * Both methods take a subdirectory name under app-managed storage and may return null.
 */
interface IDiskStore : IService {
    /**
     * generate subDir in file's cache dir
     */
    fun generateSubDirInCacheDir(dirName: String): File?

    /**
     * generate sub dir in file dir
     */
    @Throws(IllegalPathException::class)
    fun generateSubDirInFilesDir(dirName: String): File?

}
