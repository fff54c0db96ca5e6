/*
 * Turns the IExPath service into a singleton that fetches its implementation through
 * AppUtils.getServiceImpl once, when the object is first touched, and forwards each property read
 * and call to it with arguments and results unchanged.
 */
package com.dallaren.android.eb.store.api

import app.support.utils.AppUtils
import java.io.File

object ExPathDelegator : IExPath {
    private val delegate = AppUtils.getServiceImpl(IExPath::class.java)

    override fun init() {
        delegate.init()
    }

    /**
     * Each path is a getter rather than a stored copy, so every read asks the implementation again
     * and sees whatever value it holds after init.
     */
    override val DANCE_CACHE: String
        get() = delegate.DANCE_CACHE
    override val GAME_RESOURCE_CACHE: String
        get() = delegate.GAME_RESOURCE_CACHE
    override val VESDK_CACHE: String
        get() = delegate.VESDK_CACHE
    override val IMAGE: String
        get() = delegate.IMAGE
    override val MEDIA_CACHE_MAX_SIZE: Int
        get() = delegate.MEDIA_CACHE_MAX_SIZE
    override val MEDIA: String
        get() = delegate.MEDIA
    override val LOG: String
        get() = delegate.LOG
    override val ECP_INTERNAL_FILE: String
        get() = delegate.ECP_INTERNAL_FILE
    override val ECP_PRIVATE_FILE: String
        get() = delegate.ECP_PRIVATE_FILE

    override fun generateDirInCache(dirName: String?): File? {
        return delegate.generateDirInCache(dirName)
    }

    override fun generateDir(dirName: String?, type: String?): File? {
        return delegate.generateDir(dirName, type)
    }
}
