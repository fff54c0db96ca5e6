// Stand-in for the uploader SDK's BDImageXUploaderListener. onNotify what: 1 progress (parameter in
// percent), 6 a file uploaded, 7 a file failed, 0 the upload could not run.
package com.ss.bduploader;

public interface BDImageXUploaderListener {
    void onNotify(int what, long parameter, BDImageXInfo info);

    void onLog(int what, int code, String info);

    int imageXUploadCheckNetState(int errorCode, int tryCount);
}
