/*
 * Places the download in the public external storage directory named by its scene, adding a Camera
 * subfolder for VIDEO and IMAGE scenes. The directories are created while the object is built. The
 * full path is fixed once in filePath, which backs both getSavePath and the existence check.
 */
package app.download.resource

import android.os.Environment
import app.download.file.DownloadFileInfo
import com.bytedance.edu.log.api.LogDelegator
import com.dallaren.android.eb.store.api.highversion.StoreScene
import java.io.File

/**
 * @className: ExternalResourceInfo
 * @description: 外部文件
 */
class ExternalResourceInfo(localDownloadFileInfo: DownloadFileInfo) : BaseResourceInfo(localDownloadFileInfo) {
    private val directory: File = when (localDownloadFileInfo.downloadScene) {
        // 图片和视频保存到 Camera 目录下
        StoreScene.VIDEO, StoreScene.IMAGE -> {
            val scene = localDownloadFileInfo.downloadScene
            val publicDir = Environment.getExternalStoragePublicDirectory(scene.scene)
            if (!publicDir.exists()) {
                // The scene folder is made here so that init can create Camera inside it, because
                // mkdir makes only one level.
                publicDir.mkdir()
            }
            File(publicDir, "Camera")
        }
        else -> {
            Environment.getExternalStoragePublicDirectory(
                localDownloadFileInfo.downloadScene.scene
            )
        }
    }

    init {
        if (!directory.exists()) {
            directory.mkdir()
        }
    }

    /**
     * Computed after init has run, because initializers and init blocks run in declaration order.
     */
    val filePath = File(directory, fullFileName)
        .absolutePath
        .also {
            LogDelegator.d(TAG, "fileAbsolutePath: $it")
        }

    override fun getSavePath(): String = filePath

    override fun getLocation(): String = directory.absolutePath

    override fun isCacheFileExist(): Boolean {
        val file = File(filePath)
        // Uses the same rule as the cache variant: the file must be longer than 100 bytes.
        return file.exists() && file.length() > 100
    }
}
