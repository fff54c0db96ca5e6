/*
 * The constructor chosen sets the mode. The first constructor carries everything needed to upload
 * one attachment. The second takes only a video listener, borrows its manager, and sets every
 * other field to zero or null. Both callbacks first test whether videoListener is non-null. In
 * attachment mode, a failure becomes a get-URL failure for the local path with MediaType.OTHER,
 * and a success starts the upload with the token just stored.
 */
package im.upload;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.proto.MediaType;

import app.callback.ImResultCallback;
import app.im.sdk.core.client.json.GsonHolder;
import app.im.core.util.ImLogger;
import app.im.readindex.ImError;

/**
 * Fetches a token, stores it on the manager, then starts the upload with it. Made for a video
 * listener, it only stores a refreshed token on the listener's manager after a 10401 upload
 * failure; if the refresh fails, the old token is kept and the error is only logged.
 */
public class UploadTokenCallback implements ImResultCallback {
    public final UploadManager manager;
    public final int position;
    public final String localPath;
    public final int uploadType;
    public final Attachment attachment;
    public final int requestId;
    public final VideoListener videoListener;

    public UploadTokenCallback(UploadManager manager, int position, String localPath, int uploadType, Attachment attachment, int requestId) {
        this.manager = manager;
        this.position = position;
        this.localPath = localPath;
        this.uploadType = uploadType;
        this.attachment = attachment;
        this.requestId = requestId;
        this.videoListener = null;
    }

    public UploadTokenCallback(VideoListener videoListener) {
        this.manager = videoListener.manager;
        this.position = 0;
        this.localPath = null;
        this.uploadType = 0;
        this.attachment = null;
        this.requestId = 0;
        this.videoListener = videoListener;
    }

    @Override
    public void onFailure(ImError imError) {
        // In video mode the error only goes to the debug log, and no failure is reported for any
        // file.
        if (videoListener != null) {
            ImLogger.debug("getFileUploadNotify", String.format("getFileUploader onNotify getToken error=%s", GsonHolder.gson.toJson(imError)));
            return;
        }
        String errorMsg = String.format("uploadFiles getUploadToken error=%s", GsonHolder.gson.toJson(imError));
        ImLogger.e(errorMsg);
        // The failure carries the original local path, upload type and request id, together with
        // the serialized error text.
        manager.notifyGetUrlFail(localPath, MediaType.OTHER, uploadType, errorMsg, requestId);

    }

    @Override
    public void onSuccess(Object o) {
        UploadToken uploadToken = (UploadToken) o;
        // The token is stored before the mode check, so both modes replace the manager's token,
        // even when the result is null.
        manager.uploadToken = uploadToken;
        if (videoListener != null) {
            ImLogger.info("getFileUploadNotify", "getFileUploader onNotify getToken success");
            return;
        }
        ImLogger.i("imsdk",
                String.format("uploadAttachment getUploadToken result=%s",
                        uploadToken != null ? uploadToken.spaceName : null));

        // The upload starts only after the token is stored, and it reads the token back from the
        // manager field.
        manager.uploadAttachment(position, localPath, uploadType, attachment, requestId, manager.uploadToken);
    }
}
