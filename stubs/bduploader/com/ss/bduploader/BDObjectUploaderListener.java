// Stand-in for the uploader SDK's BDObjectUploaderListener. onNotify what: 1 progress (parameter in
// percent), 6 a file uploaded, 7 a file failed, 0 the upload could not run.
package com.ss.bduploader;

public interface BDObjectUploaderListener {
    void onNotify(int what, long parameter, BDObjectInfo info);

    void onLog(int what, int code, String info);

    int objectUploadCheckNetState(int errorCode, int tryCount);
}
