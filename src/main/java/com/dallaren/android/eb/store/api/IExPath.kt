/*
 * Declares the service contract for named path strings, a media cache size limit, an init step and
 * two calls that return a directory as a nullable File.
 */
package com.dallaren.android.eb.store.api

import com.bytedance.news.common.service.manager.IService
import java.io.File

interface IExPath : IService {
    fun init()

    val DANCE_CACHE: String

    val GAME_RESOURCE_CACHE: String

    val VESDK_CACHE: String

    val IMAGE: String

    val MEDIA_CACHE_MAX_SIZE: Int

    val MEDIA: String

    val LOG: String

    val ECP_INTERNAL_FILE: String

    val ECP_PRIVATE_FILE: String

    fun generateDirInCache(dirName: String?): File?

    fun generateDir(dirName: String?, type: String?): File?
}
