/*
 * Applies download events to chat messages. It finds the item in the activity's adapter whose uuid
 * equals the event's msgId and records the downloaded path or uri in the message's local ext. It
 * then marks the message downloaded and saves it through MessageModel. Null events and events with
 * no matching item are ignored.
 */
package app.chat.room.listener

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.im.readindex.MessageModel
import im.preview.event.PreViewVideoDownloadData
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.download.DownloadState

/**
 * 文件下载完成后，更新对应消息的本地路径和下载状态
 */
class DownloadStateObserver(val activity: ChatRoomActivity) : Observer<PreViewVideoDownloadData> {

    override fun onChanged(event: PreViewVideoDownloadData?) {
        if (PatchProxy.proxy(arrayOf(activity, event), null, null, true, 9057).isSupported) {
            return
        }
        if (event == null) {
            return
        }
        val adapter = activity.chatAdapter
        // A second PatchProxy check, made against the adapter, can end handling before the lookup.
        if (PatchProxy.proxy(arrayOf(event), adapter, null, false, 8384).isSupported) {
            return
        }
        val item = adapter.items.filterIsInstance<UserMsgItem<*>>().firstOrNull { it.uuid == event.msgId } ?: return
        val message = item.message
        // Reads the uri ext of the first attachment, and a missing value becomes an empty string
        // that skips the local ext write.
        val uri = message.attachments[0].ext["s:file_ext_key_uri"] ?: ""
        if (!TextUtils.isEmpty(uri)) {
            // The key is a prefix chosen by isAbsolutePath with the uri appended, so each
            // attachment uri gets its own entry.
            message.localExt.put(
                (if (event.isAbsolutePath) "s:im_download_local_ext_file_path" else "s:im_download_local_ext_file_uri") + uri,
                event.filePathOrUri
            )
        }
        // The downloaded state is stored even when no path was written.
        message.putLocalCache(1001, DownloadState.DOWNLOADED.value)
        MessageModel.updateMessage(message, null)
    }

}
