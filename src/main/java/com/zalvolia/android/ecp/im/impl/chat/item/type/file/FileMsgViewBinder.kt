/*
 * Renders a file message bubble and handles taps on it. On bind it reads name, size, local path
 * and type from the item's attachment, then fills the size label, type icon and name, and sets
 * click and long-click handlers. A tap opens the local file through ReaderDelegate when the stored
 * path points to an existing file. Otherwise downLoadFile either opens a file DownloadManager
 * already holds or starts a download. Failures to open are logged and shown as a toast.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.file

import android.net.Uri
import android.text.TextUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi.IMApiHelper
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder
import app.im.ui.binding.FileMsgContentBinding
import com.zalvolia.android.ecp.im.impl.download.DownloadState
import im.download.DownloadManager
import app.im.util.UriFileUtils
import com.zalvolia.android.ecp.reader.api.ReaderDelegate
import com.zalvolia.android.ecp.ui.toast.CenterToast
import java.io.File

class FileMsgViewBinder @JvmOverloads constructor(
    right: Boolean = false
) : BaseUserMsgViewBinder<FileMsgContent, FileMsgContentBinding>(
    right, FileMsgContentBinding::inflate
) {

    companion object {
        private const val TAG = "FileMsgViewBinder"
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: UserMsgItem<FileMsgContent>
    ) {
        super.onBindViewHolder(holder, item)
        val fileName: String? = item.attachment?.ext?.get("s:file_ext_key_file_name")
        // A missing attachment gives zero size and an empty path, and the click handler treats an
        // empty path as not stored locally.
        val fileSize: Long = item.attachment?.length ?: 0L
        val localPath: String = item.attachment?.localPath ?: ""

        IMApiHelper.setMaxWidthForItem(holder.binding.rootView, item)
        holder.binding.fileSize.text = getDisplayFileSize(fileSize)
        val fileType: String = item.attachment?.type ?: ""
        val logoResId: Int = getFileLogo(fileType)
        holder.binding.fileLogo.setImageResource(logoResId)
        holder.binding.fileName.text = fileName
        holder.binding.rootView.setOnClickListener {
            // Path and name are captured at bind time, so a file deleted later fails the exists
            // check and takes the download path.
            if (!TextUtils.isEmpty(localPath)) {
                val file = File(localPath)
                if (file.exists()) {
                    openFile(UriFileUtils.getFileUri(IMApiHelper.getApplication(), file), fileName)
                    return@setOnClickListener
                }
            }
            // The item's contentType is passed as the download state and compared with
            // DownloadState.DOWNLOADED.value.
            downLoadFile(item.message, item.contentType)
        }
        holder.binding.rootView.setOnLongClickListener {
            item.listener.onItemLongClick(item)
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }

    /**
     * Opens a file only when the state says downloaded and DownloadManager finds a local file; in
     * all other cases it starts a download.
     */
    private fun downLoadFile(message: Message, downloadState: Int) {
        if (downloadState == DownloadState.DOWNLOADED.value) {
            val file = DownloadManager.findLocalFile(message)
            if (file != null) {
                val uri: Uri? =
                    UriFileUtils.getFileUri(IMApiHelper.getApplication(), file)
                val fileName: String? =
                    message.attachments[0].ext["s:file_ext_key_file_name"]
                openFile(uri, fileName)
                return
            }
        }

        DownloadManager.startDownload(message)
    }

    /**
     * Sizes use 1024 steps: 500 gives "500 Byte", while 1536 gives "1 KB", because integer
     * division truncates.
     */
    private fun getDisplayFileSize(size: Long): String {
        val extend = 1024
        val ss = arrayOf(" Byte", " KB", " MB", " GB")
        var sizeNum = size
        // Negative sizes are clamped, so they show as "0 Byte".
        if (sizeNum < 0) {
            sizeNum = 0
        }
        if (sizeNum < extend) {
            return sizeNum.toString() + ss[0]
        }
        sizeNum = sizeNum / extend
        if (sizeNum < extend) {
            return sizeNum.toString() + ss[1]
        }
        // Here sizeNum is in KB. Below 1024*1024 KB the value prints as MB, so 5120 KB becomes
        // "5.00 MB".
        return if (sizeNum < extend * extend) {
            // String.format uses the default locale, so the decimal separator can vary by device.
            String.format("%.2f%s", sizeNum / 1024.0, ss[2])
        } else {
            // Scaling by 100 keeps two decimals in integer math, truncated rather than rounded:
            // 1,572,864 KB becomes 153,600, then 150, then "1.50 GB".
            sizeNum = sizeNum * 100 / extend
            sizeNum /= extend
            String.format("%.2f%s", sizeNum / 100.0, ss[3])
        }
    }

    private fun openFile(fileUri: Uri?, fileName: String?) {
        LogDelegator.i(TAG, "openFile - fileName : $fileName, fileUri - $fileUri")
        // Any Exception thrown while opening is logged and shown as a top toast instead of
        // propagating out of the click handler.
        try {
            ReaderDelegate.openFile(IMApiHelper.getApplication(), fileUri)
        } catch (e: Exception) {
            LogDelegator.e(TAG, "openFile fail - ${e.message}")
            CenterToast.showTopToast("暂没有应用能打开此文件")
        }
    }

    private fun getFileLogo(type: String): Int {
        // Matching is exact and case-sensitive, so "PDF", ".pdf" or an empty type all get the
        // generic icon.
        return when (type) {
            "avi", "mov", "mp4" -> R.drawable.ic_im_msg_file_video
            "csv", "xls", "xlsx" -> R.drawable.ic_im_msg_file_xls
            "doc", "wps", "docx" -> R.drawable.ic_im_msg_file_word
            "jpeg", "jpg", "png" -> R.drawable.ic_im_msg_file_jpg
            "mp3", "wma" -> R.drawable.ic_im_msg_file_muiz
            "pdf" -> R.drawable.ic_im_msg_file_pdf
            "ppt", "pptx" -> R.drawable.ic_im_msg_file_ppt
            "rar", "zip", "7z" -> R.drawable.ic_im_msg_file_zip
            "txt" -> R.drawable.ic_im_msg_file_txt
            "gif" -> R.drawable.ic_im_msg_file_gif
            "ai" -> R.drawable.ic_im_msg_file_ai
            "ae" -> R.drawable.ic_im_msg_file_ae
            "ps" -> R.drawable.ic_im_msg_file_ps
            else -> R.drawable.ic_im_msg_file_other
        }
    }
}
