/*
 * Receives the downloader's callbacks for one message's attachment and writes each outcome back
 * onto that message. Failure, success and cancel all remove msgId from
 * DownloadManager.downloadingMsgIds, so a later startDownload starts afresh. Each then sets the
 * state through DownloadManager.updateDownloadState. Progress is throttled through local cache
 * slot 1002, which realDownload resets to 0.
 */
package im.download

import android.text.TextUtils
import app.download.callback.DownloadCallback
import app.im.readindex.MessageModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.download.DownloadState

class DownloadListener(private val msgId:String, private val message:Message):
        DownloadCallback {
    override fun onException(e: Exception) {
        LogDelegator.i(DownloadManager.LOG_TAG, "downLoadFile fail msgId - $msgId, exception - ${e.message}")
        DownloadManager.downloadingMsgIds.remove(msgId)
        DownloadManager.updateDownloadState(message, DownloadState.UNDOWNLOAD.value)
    }

    override fun onSuccess(filePath: String, isAbs: Boolean) {
        LogDelegator.i(DownloadManager.LOG_TAG, "downLoadFile success msgId - $msgId, filePath - $filePath, isAbs - $isAbs")
        DownloadManager.downloadingMsgIds.remove(msgId)
        // An absolute path goes under the path key and anything else under the uri key, each
        // suffixed with the attachment's uri, where findLocalFile looks later. An empty uri stores
        // nothing.
        val uri = message.attachments[0].ext["s:file_ext_key_uri"]
        if (!TextUtils.isEmpty(uri)) {
            message.localExt[(if (isAbs) {
                "s:im_download_local_ext_file_path"
            } else {
                "s:im_download_local_ext_file_uri"
            }) + uri] = filePath
        }
        DownloadManager.updateDownloadState(message, DownloadState.DOWNLOADED.value)
    }

    override fun onProgress(progress: Int) {
        // 下载进度提升超过10的时候才更新，保证不频繁更新UI
        if (progress > ((message.getLocalCache(1002) ?: 0) as Int) + 10) {
            LogDelegator.i(DownloadManager.LOG_TAG, "downLoadFile onProcess progress - $progress")
            //下载中
            message.putLocalCache(1002, progress)
            MessageModel.updateMessage(message, null)
        }
    }

    override fun onCancelled() {
        LogDelegator.i(DownloadManager.LOG_TAG, "downLoadFile cancel msgId - $msgId")
        DownloadManager.downloadingMsgIds.remove(msgId)
        DownloadManager.updateDownloadState(message, DownloadState.UNDOWNLOAD.value)
    }

    override fun onStart() {
        // 第一次下载是在真正下载的时候就手动更新了
    }

}
