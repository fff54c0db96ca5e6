/*
 * Immutable request for a download. Every field is optional; the scene defaults to INTERNAL_FILE.
 */
package app.download.request

import com.dallaren.android.eb.store.api.highversion.StoreScene

data class DownloadRequest constructor(
        /**
         * 文件名
         */
        val fileName: String? = null,

        /**
         * 文件url
         */
        val url: String? = null,

        /**
         * 文件类型
         */
        val downloadScene: StoreScene = StoreScene.INTERNAL_FILE,

        /**
         * 文件缓存的子目录
         */
        val subDir: String? = null) {

    /**
     * Labelled "DownloadFileInfo", and it leaves out subDir, so it differs from the real
     * DownloadFileInfo string.
     */
    override fun toString(): String {
        return "DownloadFileInfo(fileName=$fileName, downloadScene=$downloadScene, url=$url)"
    }
}
