/*
 * Resolves app directories as absolute path strings that end in a slash, choosing between external
 * and internal storage and falling back to the other. Each getter reads a base directory from the
 * application context and creates it and the named child with mkdirs when they are missing. The
 * cache getters and getFilesPath return null when the base is unavailable or not writable. The
 * resolve methods chain two getters with the elvis operator and throw IllegalStateException when
 * both return null.
 */
package app.media.storage

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import java.io.File

object StorageUtil {
    /**
     * Exposes the object to Java callers as a static field.
     */
    @JvmField
    val instance: StorageUtil = this

    fun resolvePath(subPath:String,preferExternal: Boolean? = true): String {
        // Only true tries external first; false and null both reach else. So resolvePath("img",
        // null) tries the internal cache before the external one.
        when (preferExternal) {
            true -> {
                return getExternalCachePath(subPath) ?: getInternalCachePath(subPath)
                ?: throw(IllegalStateException("没有任何可读写的文件夹"))
            }
            else -> {
                return getInternalCachePath(subPath) ?: getExternalCachePath(subPath)
                ?: throw(IllegalStateException("没有任何可读写的文件夹"))
            }
        }
    }

    fun resolveDir(groupPath: String, subPath: String? =null ,preferExternal: Boolean? = true): String {
        when (preferExternal) {
            true -> {
                // The external lookup passes subPath as the external files type and appends
                // groupPath, while the fallback ignores subPath. For example, groupPath "logs" and
                // subPath "a" give externalFilesDir("a")/logs/ or filesDir/logs/.
                return getExternalFilesPath(groupPath, subPath) ?: getFilesPath(groupPath)
                ?: throw(IllegalStateException("没有任何可读写的文件夹"))
            }
            else -> {
                return getFilesPath(groupPath) ?: getExternalFilesPath(groupPath, subPath)
                ?: throw(IllegalStateException("没有任何可读写的文件夹"))
            }
        }
    }

    fun getExternalCachePath(subPath:String):String? {
        val context = AppConfigDelegate.application
        var filesDir = context.externalCacheDir
        if (filesDir != null) {
            if(!filesDir.exists()){
                filesDir.mkdirs()
            }
            if (filesDir.exists() && filesDir.canWrite()) {
                filesDir = File(filesDir.absolutePath, subPath)
                if (!filesDir.exists()) {
                    filesDir.mkdirs()
                }
                return filesDir.absolutePath + "/"
            }
        }
        return null
    }

    fun getExternalFilesPath(filePath:String,subPath:String? = null):String? {
        val context = AppConfigDelegate.application
        var filesDir = context.getExternalFilesDir(subPath)
        LogDelegator.d("StorageUtil","getExternalDir ${filesDir?.absolutePath}")
        if (filesDir != null) {
            if(!filesDir.exists() && filesDir.canWrite()){
                LogDelegator.d("StorageUtil","getExternalDir ${filesDir.absolutePath} exist")
                filesDir.mkdirs()
            }
            if (filesDir.exists() && filesDir.canWrite()) {
                filesDir = File(filesDir.absolutePath, filePath)
                if (!filesDir.exists()) {
                    filesDir.mkdirs()
                }
                return filesDir.absolutePath + "/"
            }else{
                // This branch also returns a path when the directory is missing or not writable.
                // The method therefore returns null only when getExternalFilesDir does, and only
                // then does resolveDir fall back.
                return filesDir.absolutePath+"/"
            }
        }
        return null
    }

    fun getInternalCachePath(subPath:String):String? {
        val context = AppConfigDelegate.application
        var filesDir = context.cacheDir
        if (filesDir != null) {
            if(!filesDir.exists()){
                filesDir.mkdirs()
            }
            if (filesDir.exists() && filesDir.canWrite()) {
                filesDir = File(filesDir.absolutePath,subPath)
                if(!filesDir.exists()){
                    filesDir.mkdirs()
                }
                return filesDir.absolutePath+"/"
            }
        }
        return null
    }

    fun getFilesPath(filePath:String):String? {
        val context = AppConfigDelegate.application
        var filesDir = context.filesDir
        if (filesDir != null) {
            if(!filesDir.exists()){
                filesDir.mkdirs()
            }
            if (filesDir.exists() && filesDir.canWrite()) {
                filesDir = File(filesDir.absolutePath,filePath)
                if(!filesDir.exists()){
                    filesDir.mkdirs()
                }
                return filesDir.absolutePath+"/"
            }
        }
        return null
    }


}
