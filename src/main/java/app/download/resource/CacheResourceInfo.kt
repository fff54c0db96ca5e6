/*
 * Keeps a downloaded file at a path made by joining the scene's scene string with fullFileName,
 * and reports that path for saving and the scene string as the location. The file counts as
 * present only if it exists and is longer than 100 bytes.
 */
package app.download.resource

import app.download.file.DownloadFileInfo
import com.bytedance.edu.log.api.LogDelegator
import java.io.File

/**
 * @className: CacheResourceInfo
 * @description: 缓存文件
 */
class CacheResourceInfo(localDownloadFileInfo: DownloadFileInfo) : BaseResourceInfo(localDownloadFileInfo) {
    private val sceneName = localDownloadFileInfo.downloadScene.scene

    override fun getSavePath(): String {
        return getCacheFile().absolutePath
    }

    override fun getLocation(): String {
        return sceneName
    }

    override fun isCacheFileExist(): Boolean {
        val file = getCacheFile()
        LogDelegator.d(TAG, "isCacheFileExist file=${file.absolutePath}")
        // A file of 100 bytes or less counts as missing, so onSuccessed reports an exception for
        // it.
        return file.exists() && file.length() > 100
    }

    private fun getCacheFile(): File {
        return File(sceneName, fullFileName)
    }

    companion object {
        private const val TAG = "CacheResourceInfo"
    }
}
