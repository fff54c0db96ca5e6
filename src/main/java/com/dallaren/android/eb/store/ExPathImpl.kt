/*
 * Resolves named storage directories through StorageUtil and creates a fixed set of them as soon
 * as an instance is built. Each path getter calls StorageUtil on every read, so nothing is cached.
 * pathList collects those paths during construction, and the init block then runs init(), which
 * creates every listed directory that is missing.
 */
package com.dallaren.android.eb.store

import app.media.storage.StorageUtil
import com.dallaren.android.eb.store.api.IExPath
import java.io.File

class ExPathImpl : IExPath {
    /**
     * Declared above the init block so that it is filled before init() reads it. Kotlin runs
     * initializers in declaration order. ECP_INTERNAL_FILE is not in the list, so it is never
     * created here.
     */
    private val pathList = mutableListOf<String?>().apply {
        add(IMAGE)
        add(LOG)
        add(MEDIA)
        add(VESDK_CACHE)
        add(DANCE_CACHE)
        add(GAME_RESOURCE_CACHE)
        add(ECP_PRIVATE_FILE)
    }

    init {
        init()
    }

    override val IMAGE: String
        get() = StorageUtil.resolvePath("img", true)

    override val LOG: String
        get() = StorageUtil.resolvePath("log", true)

    override val MEDIA: String
        get() = StorageUtil.resolvePath("media", true)

    override val VESDK_CACHE: String
        get() = StorageUtil.resolvePath("vesdk", true)

    override val DANCE_CACHE: String
        get() = StorageUtil.resolvePath("dance", true)

    override val GAME_RESOURCE_CACHE: String
        get() = StorageUtil.resolvePath("game_res", false)

    override val ECP_PRIVATE_FILE: String
        get() = StorageUtil.resolveDir("file")

    override val ECP_INTERNAL_FILE: String
        get() = StorageUtil.resolveDir("file", preferExternal = false)

    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an Int.
     */
    override val MEDIA_CACHE_MAX_SIZE: Int = 500 * 1024 * 1024

    override fun init() {
        for (i in 0 until pathList.size) {
            val path = pathList[i]
            val file = File(path)
            if (!file.exists()) {
                // mkdirs also creates any missing parent directories.
                file.mkdirs()
            }
        }
    }

    override fun generateDir(dirName: String?, type: String?): File? {
        // A null or empty name returns null without touching storage.
        if (dirName.isNullOrEmpty()) return null
        val fileDir =
            StorageUtil.resolveDir(dirName, type)
        return File(fileDir)
    }

    override fun generateDirInCache(dirName: String?): File? {
        if (dirName.isNullOrEmpty()) return null
        // Uses the same true flag as the cache-style paths above, unlike GAME_RESOURCE_CACHE.
        val fileDir = StorageUtil.resolvePath(dirName, true)
        return File(fileDir)
    }
}
