// Stand-in for the uploader SDK's BDImageUploader: uploads the reader's files (see UploadEngine)
// and tells the listener.
package com.ss.bduploader;

public class BDImageUploader extends BDBaseUploader {
    private volatile BDImageUploaderListener listener;

    public void setListener(BDImageUploaderListener listener) {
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
                BDImageInfo info = info(fileIndex);
                info.mImageTosKey = uri;
                send(6, 0, info);
            }

            @Override
            public void failed(int fileIndex, long code, String message) {
                BDImageInfo info = info(fileIndex);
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

    private static BDImageInfo info(int fileIndex) {
        BDImageInfo info = new BDImageInfo();
        info.mFileIndex = fileIndex;
        return info;
    }

    private void send(int what, long parameter, BDImageInfo info) {
        BDImageUploaderListener current = listener;
        if (current != null) {
            current.onNotify(what, parameter, info);
        }
    }
}
