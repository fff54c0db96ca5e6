// Stand-in for the uploader SDK's BDObjectUploader: uploads the reader's files (see UploadEngine)
// and tells the listener.
package com.ss.bduploader;

public class BDObjectUploader extends BDBaseUploader {
    private volatile BDObjectUploaderListener listener;

    public void setListener(BDObjectUploaderListener listener) {
        this.listener = listener;
    }

    public void start() {
        engine.start(new UploadEngine.Events() {
            @Override
            public void progress(int fileIndex, long percent) {
                send(1, percent, info(fileIndex));
            }

            @Override
            public void uploaded(int fileIndex, String uri) {
                BDObjectInfo info = info(fileIndex);
                info.mImageTosKey = uri;
                send(6, 0, info);
            }

            @Override
            public void failed(int fileIndex, long code, String message) {
                BDObjectInfo info = info(fileIndex);
                info.mErrorCode = code;
                info.mErrorMsg = message;
                info.mMetaInfo = message;
                send(7, 0, info);
            }

            @Override
            public void finished() {
            }
        });
    }

    private static BDObjectInfo info(int fileIndex) {
        BDObjectInfo info = new BDObjectInfo();
        info.mFileIndex = fileIndex;
        return info;
    }

    private void send(int what, long parameter, BDObjectInfo info) {
        BDObjectUploaderListener current = listener;
        if (current != null) {
            current.onNotify(what, parameter, info);
        }
    }
}
