/*
 * Callback contract for upload and URL-fetch results. Each success or failure carries a finished
 * flag, and progress carries only the info.
 */
package im.upload;

public interface UploadCallback {
    void onUploadSuccess(MediaUploadInfo info, boolean finished);

    void onUploadFail(UploadRequest params, boolean finished);

    void onGetUrlSuccess(MediaUploadInfo info, boolean finished);

    void onGetUrlFail(UploadRequest params, boolean finished);

    void onUploadProgress(MediaUploadInfo info);
}
