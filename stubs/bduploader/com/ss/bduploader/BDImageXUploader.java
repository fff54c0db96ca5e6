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
        engine.start(new UploadEngine.Events() {
            @Override
            public void progress(int fileIndex, long percent) {
                send(1, percent, info(fileIndex));
            }

            @Override
            public void uploaded(int fileIndex, String uri) {
                BDImageXInfo info = info(fileIndex);
                info.mImageTosKey = uri;
                send(6, 0, info);
            }

            @Override
            public void failed(int fileIndex, long code, String message) {
                BDImageXInfo info = info(fileIndex);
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

    private static BDImageXInfo info(int fileIndex) {
        BDImageXInfo info = new BDImageXInfo();
        info.mFileIndex = fileIndex;
        return info;
    }

    private void send(int what, long parameter, BDImageXInfo info) {
        BDImageXUploaderListener current = listener;
        if (current != null) {
            current.onNotify(what, parameter, info);
        }
    }
}
