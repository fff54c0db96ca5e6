package im.upload;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.proto.MediaType;

import app.callback.Callback2;
import app.common.util.GsonHolder;
import app.common.util.ImLogger;
import app.im.readindex.ImError;

/**
 * Fetches a token, stores it on the manager, then starts the upload with it.
 */
public class UploadTokenCallback implements Callback2 {
    public final UploadManager manager;
    public final int position;
    public final String localPath;
    public final int uploadType;
    public final Attachment attachment;
    public final int requestId;

    public UploadTokenCallback(UploadManager manager, int position, String localPath, int uploadType, Attachment attachment, int requestId) {
        this.manager = manager;
        this.position = position;
        this.localPath = localPath;
        this.uploadType = uploadType;
        this.attachment = attachment;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(ImError imError) {
        String errorMsg = String.format("uploadFiles getUploadToken error=%s", GsonHolder.serializer.toJson(imError));
        ImLogger.e(errorMsg);
        // A token failure is reported as MediaType.OTHER, whatever the attachment type.
        manager.notifyGetUrlFail(localPath, MediaType.OTHER, uploadType, errorMsg, requestId);

    }

    @Override
    public void onSuccess(Object o) {
        UploadToken uploadToken = (UploadToken) o;
        manager.uploadToken = uploadToken;
        ImLogger.i("imsdk",
                String.format("uploadAttachment getUploadToken result=%s",
                        uploadToken != null ? uploadToken.spaceName : null));

        // This reads manager.uploadToken, which was just set, so the stored token and the token
        // used match.
        manager.uploadAttachment(position, localPath, uploadType, attachment, requestId, manager.uploadToken);
    }
}
