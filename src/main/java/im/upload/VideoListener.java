/*
 * Receives BDVideoUploader callbacks for one video, audio or file upload and routes them into
 * UploadManager by the uploader's hash code, the value pending entries are looked up by.
 * Completion records the returned object key, vid and cover uri on both the pending entry and the
 * attachment, then requests media URLs through MediaUrlCallback. Failure tears the upload down
 * and, for error code 10401, asks for a fresh upload token. Progress is forwarded as it arrives.
 */
package im.upload;

import android.os.Handler;
import android.text.TextUtils;

import app.im.core.util.ImLogger;

import com.bytedance.im.core.model.Attachment;
import com.ss.bduploader.BDVideoInfo;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderListener;

import java.util.HashMap;

public class VideoListener implements BDVideoUploaderListener {

    public final UploadManager manager;
    public final int position;
    public final BDVideoUploader uploader;
    public final Attachment attachment;
    public final String fileType;
    public final int requestId;

    public VideoListener(UploadManager manager, int position, BDVideoUploader uploader, Attachment attachment, String fileType, int rId) {
        this.manager = manager;
        this.position = position;
        this.uploader = uploader;
        this.attachment = attachment;
        this.fileType = fileType;
        this.requestId = rId;
    }

    /**
     * Returns 1 whatever the error code or retry count.
     */
    @Override
    public int videoUploadCheckNetState(int errorCode, int tryCount) {
        return 1;
    }

    @Override
    public String getStringFromExtern(int key) {
        return null;
    }

    @Override
    public void onUploadVideoStage(int mTaskId, long stage) {

    }

    @Override
    public void onLog(int level, int logID, String logInfo) {
        ImLogger.info("imsdk", String.format("getFileUploader onLog index=%s, what=%s, code=%s, info=%s", String.valueOf(position), String.valueOf(level), String.valueOf(logID), logInfo));
    }

    @Override
    public void onNotify(int what, long parameter, BDVideoInfo info) {
        ImLogger.info("getFileUploadNotify", "TTVideoUploader status " + what + "parameter " +parameter);
        // what 0 is completion, 1 is progress and 2 is failure; any other code is only logged.
        if (what == 0) {

            manager.dispatchUploadEvents();

            ImLogger.info("getFileUploadNotify", String.format("getVideoUploader complete parameter=%s, index=%s, uri=%s vid=%s coverUri=%s",
                    String.valueOf(parameter),
                    String.valueOf(position),
                    info != null ? info.mTosKey : "null",
                    info != null ? info.mVideoId : "null",
                    info != null ? info.mCoverUri : "null"));
            // vid and coverUri stay empty when info is null, and the extras puts below skip empty
            // values.
            String vid = "";
            String coverUri = "";
            if (info != null) {
                vid = info.mVideoId;
                coverUri = info.mCoverUri;
            }
            int uploaderHashCode = uploader.hashCode();
            String osUri = info != null ? info.mTosKey : "";
             MediaUploadInfo pendingInfo;
            // releaseUploader closes and unregisters the uploader but leaves the pending entry, so
            // the later MediaUrlCallback can still find it through dispatchMediaUrl.
            synchronized (manager.pendingUploads) {
                pendingInfo = manager.pendingUploads.get(uploaderHashCode);
                if (pendingInfo != null) {
                    ImLogger.d("uploaderMxm", "upload success", null);
                    manager.releaseUploader(pendingInfo);
                    pendingInfo.putUri(osUri);
                    if(pendingInfo.extras==null){
                        pendingInfo.extras = new HashMap<>();
                    }
                    if(!TextUtils.isEmpty(vid))
                    pendingInfo.extras.put("s:file_ext_key_vid",vid);
                    //Pass cover uri to upload info
                    if(pendingInfo.extras==null){
                        pendingInfo.extras = new HashMap<>();
                    }
                    if(!TextUtils.isEmpty(coverUri))
                    pendingInfo.extras.put("s:file_ext_key_video_cover_uri",coverUri);
                    Handler handler = manager.messageHandler;
                    handler.sendMessage(handler.obtainMessage(UploadManager.MSG_UPLOAD_SUCCEED, pendingInfo));
                }
            }
            // The attachment is updated outside the lock, even when no pending entry matched,
            // before getMediaUrl builds its request from this same attachment.
            attachment.setUri(info != null ? info.mTosKey : "");
            if ("file_ext_value_type_video".equals(fileType)) {
                attachment.setVid(info != null ? info.mVideoId : "");
                attachment.setCoverUri(info != null ? info.mCoverUri : "");

            } else if ("file_ext_value_type_audio".equals(fileType)) {
                attachment.setVid(info != null ? info.mVideoId : "");
            }
            manager.getMediaUrl(requestId, attachment, new MediaUrlCallback(this));
        } else if (2 == what) {

            manager.dispatchUploadEvents();

            String errorLog = info != null ? info.mErrorMsg : "null";
            String errorCode = info != null ? String.valueOf(info.mErrorCode) : "null";
            ImLogger.info("getFileUploadNotify", String.format("getFileUploader fail parameter=%s, index=%s, errorCode=%s, errorLog=%s", String.valueOf(parameter), String.valueOf(position), errorCode, errorLog));
            // The error code string becomes the failure text; after this call the pending entry
            // and the uploader registration are gone.
            UploadManager.onUploadFailure(manager, uploader.hashCode(), errorCode);
            // After error 10401 a new upload token is requested under the same request id, and
            // UploadTokenCallback handles the result.
            if (info != null && info.mErrorCode == 10401) {
                manager.getUploadToken(requestId, new UploadTokenCallback(this));
            }
        } else if (1 == what) {// 更新进度
            ImLogger.info("getFileUploadNotify", String.format("getFileUploade progress=%s, index=%s", info != null ? String.valueOf(info.mProgress) : "null", String.valueOf(position)));
            // mProgress is truncated to an int, and a null info reports 0.
            UploadManager.updateProgress(manager, uploader.hashCode(), info != null ? (int) info.mProgress : 0);
        } else {
            ImLogger.d("uploaderMxm", "getFileUploader upload unknow what", null);
        }
    }
}
