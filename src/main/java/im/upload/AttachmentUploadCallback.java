/*
 * Bridges an attachment upload to its caller. A failure goes straight to the wrapped callback. A
 * success hands the media URLs to a MediaUrlTask on the TaskExecutor, and its CompleteCallback
 * later passes the task result to that same wrapped callback.
 */
package im.upload;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Message;

import app.callback.ImResultCallback;
import app.im.task.TaskExecutor;
import app.im.readindex.ImError;

public class AttachmentUploadCallback implements ImResultCallback<MediaUrls> {
    public final Message message;
    public final Attachment attachment;
    public final ImResultCallback callback;

    public AttachmentUploadCallback(UploadManager uploadManager, Attachment attachment, Message message, ImResultCallback callback) {
        this.attachment = attachment;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onFailure(ImError imError) {
        callback.onFailure(imError);
    }

    @Override
    public void onSuccess(MediaUrls mediaUrls) {

        // The caller is not told of success here; CompleteCallback reads this object's callback
        // field once the task finishes.
        TaskExecutor.submit(new MediaUrlTask(this, mediaUrls), new CompleteCallback(this));
    }
}
