/*
 * Starts one video uploader as a Runnable after checking its upload token. Unlike the image
 * starter, it sets no domain, source or credentials here; it only checks the token and calls
 * start.
 */
package im.upload;

import android.text.TextUtils;

import com.ss.bduploader.BDVideoUploader;

import app.im.core.util.ImLogger;

public class VideoUploadStarter implements Runnable {
    public final UploadToken tokenInfo;
    public final int position;
    public final UploadManager manager;
    public final BDVideoUploader videoUploader;

    public VideoUploadStarter(UploadManager manager, UploadToken tokenInfo, int position, BDVideoUploader videoUploader) {
        this.manager = manager;
        this.tokenInfo = tokenInfo;
        this.position = position;
        this.videoUploader = videoUploader;
    }

    @Override
    public void run() {
        // If the session token or access key is null or empty, a failure is reported under the
        // uploader's hash code and the method returns before start.
        if (TextUtils.isEmpty(tokenInfo.sessionToken) || TextUtils.isEmpty(tokenInfo.accessKey)) {
            ImLogger.i("imsdk", "doRealUploadAttachment upload video uploadTokenInfo invalid position=" + position);
            UploadManager.onUploadFailure(manager, videoUploader.hashCode(), "doRealUploadAttachment upload video uploadTokenInfo invalid position=" + position);
            return;
        }
        ImLogger.d("uploaderMxm", " do uploader with cache start " + " uploader hashcode " + videoUploader.hashCode(), null);
        videoUploader.start();
    }
}
