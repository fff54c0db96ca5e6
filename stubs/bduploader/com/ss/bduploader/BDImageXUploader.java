// Stand-in for the uploader SDK's BDImageXUploader: uploads the reader's files (see UploadEngine)
// and tells the listener.
package com.ss.bduploader;

public class BDImageXUploader extends BDBaseUploader {
    private volatile BDImageXUploaderListener listener;

    public void setListener(BDImageXUploaderListener listener) {
        this.listener = listener;
    }

    public void setServiceID(String serviceId) {
        engine.spaceName = serviceId;
    }

    public void start() {
        startPerFile((what, parameter, fileIndex, tosKey, code, message) -> {
            BDImageXInfo info = new BDImageXInfo();
            info.mFileIndex = fileIndex;
            info.mImageTosKey = tosKey;
            info.mErrorCode = code;
            info.mErrorMsg = message;
            info.mMetaInfo = message;
            BDImageXUploaderListener current = listener;
            if (current != null) {
                current.onNotify(what, parameter, info);
            }
        });
    }
}
