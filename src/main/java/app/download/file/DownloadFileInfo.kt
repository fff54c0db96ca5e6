/*
 * Describes one file to download: its name, extension, URL, scene and subdirectory. It also
 * carries a mutable key for the in-memory cache, which defaults to the URL or an empty string.
 */
package app.download.file

import com.dallaren.android.eb.store.api.highversion.StoreScene

data class DownloadFileInfo constructor(
        var fileName: String,
        var extension: String?,
        /**
         * 文件url
         */
        var url: String?,
        /**
         * 文件类型
         */
        var downloadScene: StoreScene,
        /**
         * 文件缓存的子目录
         */
        var subDir: String?
) {

    //是否为多媒体资源
    fun isMedia(): Boolean {
        // Only the IMAGE, VIDEO and AUDIO scenes count as media.
        return downloadScene == StoreScene.IMAGE ||
                downloadScene == StoreScene.VIDEO ||
                downloadScene == StoreScene.AUDIO
    }

    /**
     * 内存缓存中使用的键
     */
    var cacheKey: String = url ?: ""

    /**
     * Leaves out cacheKey. DownloadCacheImpl compares entries by this string and uses it as the
     * default cache key.
     */
    override fun toString(): String {
        return "DownloadFileInfo(fileName=$fileName,url=$url, downloadScene=$downloadScene,extension=$extension,subDir=$subDir)"
    }

}
