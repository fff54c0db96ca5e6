/*
 * Starts, pauses and resumes attachment downloads for IM messages and finds their local files.
 * startDownload first looks for an existing file through findLocalFile. If the message's uuid is
 * already in downloadingMsgIds, it toggles pause and resume. Otherwise it adds the uuid and calls
 * realDownload, which hands a DownloadRequest and a DownloadListener to the downloader. The
 * listener removes the uuid when the download ends, and every state change is written to local
 * cache slot 1001 and pushed through MessageModel.updateMessage.
 */
package im.download

import android.net.Uri
import android.text.TextUtils
import app.download.request.DownloadRequest
import app.im.readindex.MessageModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.model.ImMessageType
import com.zalvolia.android.ecp.app.downloader.api.DownloaderDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import app.im.util.FilePathResolver
import com.dallaren.android.eb.store.api.highversion.StoreScene
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

object DownloadManager {
    const val LOG_TAG = "DownloadManager"

    /**
     * Uuids of messages whose download was started here and has not yet ended. Membership decides
     * whether startDownload toggles pause/resume or starts a new download.
     */
    val downloadingMsgIds = CopyOnWriteArraySet<String>()

    fun startDownload(message: Message) {
        val msgId = message.uuid
        // 如果已经有本地文件了，就直接结束
        if (findLocalFile(message) != null) {
            LogDelegator.i(LOG_TAG, "download msgId - $msgId, local file exist.")
            updateDownloadState(message, DownloadState.DOWNLOADED.value)
            return
        }
        // 如果是下载中，要根据下载是否暂停手动更新下
        if (downloadingMsgIds.contains(msgId)) {
            val downloadInfo = message.buildDownloadInfo()
            val task = DownloaderDelegate
            val launcher = task
            // A resumed download is paused and any other is resumed, so repeated calls alternate.
            // The task is addressed by its downloaded-file path.
            val downloadState = if (launcher.isResumed(IMApi.IMApiHelper.getDownloadedFilePath(downloadInfo))) {
                LogDelegator.i(LOG_TAG, "download msgId - $msgId, pause download.")
                //下载中 -> 暂停下载
                launcher.pause(IMApi.IMApiHelper.getDownloadedFilePath(downloadInfo))
                DownloadState.DOWNLOADPAUSE.value
            } else {
                LogDelegator.i(LOG_TAG, "download msgId - $msgId, resume download.")
                //已暂停下载或未下载 -> 继续下载
                launcher.resume(IMApi.IMApiHelper.getDownloadedFilePath(downloadInfo))
                DownloadState.DOWNLOADING.value
            }
            updateDownloadState(message, downloadState)
            return
        }
        downloadingMsgIds.add(message.uuid)
        realDownload(message)
    }

    /**
     * Checks three places in order: a stored absolute path, a stored uri resolved to a path, then
     * the attachment's localPath. The first that exists on disk wins. Nothing is found when the
     * message has no attachment or its uri ext is empty.
     */
    fun findLocalFile(message: Message): File? {
        val attachment = message.attachments?.firstOrNull() ?: return null
        val uri = attachment.ext["s:file_ext_key_uri"]
        if (!TextUtils.isEmpty(uri)) {
            if (message.localExt["s:im_download_local_ext_file_path" + uri] != null) {
                val filePath = message.localExt["s:im_download_local_ext_file_path" + uri]!!
                val file = File(filePath)
                if (file.exists()) {
                    return file
                }
            }
            if (message.localExt["s:im_download_local_ext_file_uri" + uri] != null) {
                // 需要从uri中转化为path
                val filePathFromUri = FilePathResolver.getPath(IMApi.IMApiHelper.getApplication(), Uri.parse(message.localExt["s:im_download_local_ext_file_uri" + uri]))
                if (!TextUtils.isEmpty(filePathFromUri)) {
                    val file = File(filePathFromUri)
                    if (file.exists()) {
                        return file
                    }
                }
            }
            // localPath中可能会存储一个apply前的文件地址，需要判断是否存在，存在需要设置到localExt中
            val filePathLocal = message.attachments[0].localPath
            if (!TextUtils.isEmpty(filePathLocal)) {
                val file = File(filePathLocal)
                if (file.exists()) {
                    // Saving the found localPath under the path key lets later lookups, including
                    // getLocalFilePath, hit the first branch.
                    message.localExt["s:im_download_local_ext_file_path" + uri] = filePathLocal
                    return file
                }
            }
        }
        return null
    }

    /**
     * Uses the same lookup order as findLocalFile but never checks that the file exists, so the
     * returned path may be missing. With an empty uri it goes straight to localPath.
     */
    fun getLocalFilePath(message: Message): String? {
        val attachment = message.attachments?.firstOrNull() ?: return null
        val uri = attachment.ext["s:file_ext_key_uri"]
        if (!TextUtils.isEmpty(uri)) {
            if (message.localExt["s:im_download_local_ext_file_path" + uri] != null) {
                return message.localExt["s:im_download_local_ext_file_path" + uri]
            }
            if (message.localExt["s:im_download_local_ext_file_uri" + uri] != null) {
                // 需要从uri中转化为path
                return FilePathResolver.getPath(IMApi.IMApiHelper.getApplication(), Uri.parse(message.localExt["s:im_download_local_ext_file_uri" + uri]))
            }
        }
        return message.attachments[0].localPath
    }

    private fun realDownload(message: Message) {
        val msgId = message.uuid
        //开始下载
        message.putLocalCache(1002, 0)
        updateDownloadState(message, DownloadState.DOWNLOADING.value)
        //下载文件实现
        val downloadInfo = message.buildDownloadInfo()
        LogDelegator.i(LOG_TAG, "realDownload msgId - $msgId, downloadInfo - $downloadInfo, start download.")
        DownloaderDelegate.download(downloadInfo, DownloadListener(msgId, message), IMApi.IMApiHelper.getDownloadedFilePath(downloadInfo))

    }

    /**
     * Builds the request from the first attachment: its file-name ext, its remote url and a store
     * scene chosen from msgType. Anything other than image, audio or video maps to DOWNLOAD, and
     * the suffix is only logged.
     */
    fun Message.buildDownloadInfo(): DownloadRequest {
        val displayName = attachments[0].ext["s:file_ext_key_file_name"]
        val suffix = attachments[0].type
        val downloadUrl = attachments[0].remoteUrl
        val scene = when (msgType.toInt()) {
            ImMessageType.MESSAGE_TYPE_IMAGE.value -> {
                StoreScene.IMAGE
            }
            ImMessageType.MESSAGE_TYPE_AUDIO.value -> {
                StoreScene.AUDIO
            }
            ImMessageType.MESSAGE_TYPE_VIDEO.value -> {
                StoreScene.VIDEO
            }
            else -> {
                StoreScene.DOWNLOAD
            }
        }
        LogDelegator.d(LOG_TAG, "check downloadInfo: fileName:$displayName, suffix:$suffix")
        return DownloadRequest(displayName, downloadUrl, scene)
    }

    fun updateDownloadState(msg: Message, state: Int) {
        LogDelegator.i(LOG_TAG, "updateDownloadState msgId - ${msg.uuid}, state - $state")
        msg.putLocalCache(1001, state)
        MessageModel.updateMessage(msg, null)
    }
}
