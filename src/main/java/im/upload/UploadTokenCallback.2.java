package im.upload;

import app.callback.Callback2;
import app.im.readindex.ImError;

import app.im.core.internal.util.GsonHolder;
import app.im.core.internal.util.ImLogger;

/**
 * Stores a refreshed token on the manager after a 10401 upload failure. If the refresh fails, the
 * old token is kept and the error is only logged.
 */
public class UploadTokenCallback implements Callback2<UploadToken> {

    public final VideoListener videoListener;

    public UploadTokenCallback(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void onSuccess(UploadToken uploadToken) {
        videoListener.manager.uploadToken = uploadToken;
        ImLogger.info("getFileUploadNotify", "getFileUploader onNotify getToken success");
    }

    @Override
    public void onFailure(ImError errorInfo) {
        ImLogger.debug("getFileUploadNotify", String.format("getFileUploader onNotify getToken error=%s", GsonHolder.gson.toJson(errorInfo)), null);
    }
}
