/*
 * Passes the media-URL result for a finished upload back to UploadManager, keyed by the hash code
 * of the uploader held in the given VideoListener.
 */
package im.upload;

import app.im.readindex.ImError;

import app.callback.ImResultCallback;

import app.im.core.util.ImLogger;

public class MediaUrlCallback implements ImResultCallback<MediaUrls> {

    public final VideoListener videoListener;

    public MediaUrlCallback(VideoListener videoListener) {
        this.videoListener =  videoListener;
    }

    @Override
    public void onSuccess(MediaUrls object) {
        ImLogger.info("getFileUploader", "getMediaUrlInfo success");

        UploadManager.dispatchMediaUrl(videoListener.manager, videoListener.uploader.hashCode(), object);
    }

    @Override
    public void onFailure(ImError errorInfo) {
        ImLogger.info("getFileUploader", "getMediaUrlInfo error " + errorInfo.toString());
        // The failure text joins the error's checkMsg and statusMsg, and onMediaUrlFailure then
        // drops the pending entry before notifying listeners.
        UploadManager.onMediaUrlFailure(videoListener.manager, videoListener.uploader.hashCode(), String.format("checkMsg=%s, statusMsg=%s", errorInfo.checkMsg, errorInfo.statusMsg));
    }

}
