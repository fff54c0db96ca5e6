// Stand-in for the uploader SDK's BDObjectUploader: uploads the reader's files (see UploadEngine)
// and tells the listener.
package com.ss.bduploader;

public class BDObjectUploader extends BDBaseUploader {
    private volatile BDObjectUploaderListener listener;

    public void setListener(BDObjectUploaderListener listener) {
        this.listener = listener;
    }

    public void start() {
        startPerFile((what, parameter, fileIndex, tosKey, code, message) -> {
            BDObjectInfo info = new BDObjectInfo();
            info.mFileIndex = fileIndex;
            info.mImageTosKey = tosKey;
            info.mErrorCode = code;
            info.mErrorMsg = message;
            info.mMetaInfo = message;
            BDObjectUploaderListener current = listener;
            if (current != null) {
                current.onNotify(what, parameter, info);
            }
        });
    }
}
