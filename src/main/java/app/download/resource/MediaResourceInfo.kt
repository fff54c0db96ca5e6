/*
 * Tracks a download saved through the media store, identified by a Uri rather than a file path.
 * The Uri comes from querying for an existing entry with the same name and scene; failing that, a
 * new media store entry is created, and if that also fails it is Uri.EMPTY. getSavePath repeats
 * this lookup whenever the current Uri cannot be opened, so the value reported may change between
 * calls.
 */
package app.download.resource

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.webkit.MimeTypeMap
import app.download.file.DownloadFileInfo
import app.media.callback.CopyCallback
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.dallaren.android.eb.store.api.FileSaverDelegator
import com.dallaren.android.eb.store.api.system.MediaStoreHelperDelegate

/**
 * @className: MediaResourceInfo
 * @description: 媒体库资源
 */
open class MediaResourceInfo(localDownloadFileInfo: DownloadFileInfo) : BaseResourceInfo(
    localDownloadFileInfo
) {
    //下载完成，落盘文件Uri
    var cachedUri: Uri? = queryCachedUri() ?: createMediaStoreUri() ?: Uri.EMPTY

    init {
        LogDelegator.d(TAG, "cachedUri=$cachedUri")
    }

    override fun getSavePath(): String {
        // If the stored Uri can't be opened for reading, it is looked up again and stored before
        // its string is returned.
        return if (isCacheFileExist()) cachedUri.toString() else {
            cachedUri = queryCachedUri() ?: createMediaStoreUri() ?: Uri.EMPTY
            cachedUri.toString()
        }
    }

    override fun getLocation(): String {
        return getSavePath()
    }

    /**
     * Tests existence by opening the Uri read-only through the content resolver. A null descriptor
     * or any exception counts as missing, and the descriptor is closed right away.
     */
    override fun isCacheFileExist(): Boolean {
        return try {
            val fd: AssetFileDescriptor? =
                AppConfigDelegate.application.contentResolver.openAssetFileDescriptor(cachedUri!!, "r")
            fd?.close()
            LogDelegator.d(TAG, "isCacheFileExist cachedUri=$cachedUri, fd=$fd")
            fd != null
        } catch (e: Exception) {
            LogDelegator.d(TAG, "isCacheFileExist false")
            false
        }
    }

    /**
     *  媒体库保存媒体文件
     */
    @SuppressLint("NewApi")
    fun createMediaStoreUri(): Uri? {
        // The MIME type is looked up from the extension, and an unknown extension passes an empty
        // string.
        val uri = MediaStoreHelperDelegate.createLocalUri(
            fullFileName,
            localDownloadFileInfo.downloadScene,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(localDownloadFileInfo.extension)
                ?: "",
            MediaStoreListener()
        )
        LogDelegator.d(TAG, "check_uri query uri is $uri")
        return uri
    }

    @SuppressLint("NewApi")
    fun queryCachedUri(): Uri? {
        val uri = FileSaverDelegator.queryFile(
            fileNameWithSuffix = fullFileName,
            directoryScene = localDownloadFileInfo.downloadScene
        )
        LogDelegator.d(TAG, "check_uri query uri is $uri")
        return uri
    }

    /**
     * Only logs the store result; nothing is passed on to the download callbacks.
     */
    class MediaStoreListener : CopyCallback {
        override fun onSuccess(targetFile: Uri?) {
            LogDelegator.d(TAG, "download mediaResource store succeed")
        }

        override fun onError(e: Exception?) {
            LogDelegator.e(TAG, "download mediaResource store failed $e")
        }
    }

    companion object {
        private const val TAG = "MediaResourceInfo"
    }
}
