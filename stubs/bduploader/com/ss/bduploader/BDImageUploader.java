// Stand-in for the uploader SDK's BDImageUploader: uploads the reader's files (see UploadEngine)
// and tells the listener.
package com.ss.bduploader;

public class BDImageUploader extends BDBaseUploader {
    private volatile BDImageUploaderListener listener;

    public void setListener(BDImageUploaderListener listener) {
        this.listener = listener;
    }

    public void start() {
        startPerFile((what, parameter, fileIndex, tosKey, code, message) -> {
            BDImageInfo info = new BDImageInfo();
            info.mFileIndex = fileIndex;
            info.mImageTosKey = tosKey;
            info.mErrorCode = code;
            info.mErrorMsg = message;
            info.mMetaInfo = message;
            info.mProgress = what == 1 ? parameter : 0;
            BDImageUploaderListener current = listener;
            if (current != null) {
                current.onNotify(what, parameter, info);
            }
        });
    }
}
