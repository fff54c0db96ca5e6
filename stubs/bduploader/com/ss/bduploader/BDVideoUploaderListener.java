// Stand-in for the uploader SDK's BDVideoUploaderListener. onNotify what: 1 the size in bytes, 0
// the video uploaded (mVideoId), 2 it failed, 3 the upload ended.
package com.ss.bduploader;

public interface BDVideoUploaderListener {
    void onNotify(int what, long parameter, BDVideoInfo info);

    String getStringFromExtern(int key);

    void onLog(int what, int code, String info);

    int videoUploadCheckNetState(int errorCode, int tryCount);

    void onUploadVideoStage(int stage, long timestamp);
}
