/*
 * Finishes the task started by AttachmentUploadCallback.onSuccess by casting the task result to
 * MediaUrls and handing it to the parent's callback.
 */
package im.upload;

import app.im.task.TaskCallback;

public class CompleteCallback implements TaskCallback {
    public final AttachmentUploadCallback parent;

    public CompleteCallback(AttachmentUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCallback(Object result) {
        MediaUrls mediaUrls = (MediaUrls) result;
        parent.callback.onSuccess(mediaUrls);
    }
}
