/*
 * Background step that writes a MediaUrls result onto an upload callback's attachment and then
 * saves the message. call sets the remote URL, adds preview and thumbnail URLs for images or the
 * cover URL for video, and adds encrypted URLs when the attachment is encrypted. Only after that
 * does it pack the message, update it, and return the same urls.
 */
package im.upload;

import com.bytedance.im.core.proto.MediaType;

import app.im.readindex.MessageModel;
import app.im.task.BackgroundTask;
import im.sdk.util.IMUtils;

import java.util.Map;

public class MediaUrlTask implements BackgroundTask {

    public final MediaUrls urls;
    public final AttachmentUploadCallback task;

    public MediaUrlTask(AttachmentUploadCallback task, MediaUrls urls) {
        this.task = task;
        this.urls = urls;
    }

    @Override
    public Object call() {
        task.attachment.setRemoteUrl(urls.getFileUrl());
        Map<String, String> ext = task.attachment.getExt();
        if (urls.mediaType == MediaType.IMG) {
            ext.put("s:file_ext_key_preview_url", urls.getPreviewUrl());
            ext.put("s:file_ext_key_thumb_url", urls.getThumbUrl());
        } else if (urls.mediaType == MediaType.VIDEO){
            ext.put("s:file_ext_key_video_cover_url", urls.getCoverUrl());
        }
        // Uses the attachment's own encrypt flag, not anything in urls; an encrypted entry that is
        // missing is written as "".
        if (task.attachment.isEncrypt()) {
            task.attachment.setEncryptUrl(urls.getFirstUrl());
            ext.put("s:file_ext_key_preview_encrypt_url", urls.getEncryptedPreviewUrl());
            ext.put("s:file_ext_key_thumb_encrypt_url", urls.getEncryptedThumbUrl());
        }
        // Packing comes last so that the stored message carries every field set above.
        MessageModel.updateMessage(IMUtils.packAttachment(task.message), null);
        return urls;
    }

}
