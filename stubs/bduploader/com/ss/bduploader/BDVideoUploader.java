// Stand-in for the uploader SDK's BDVideoUploader: uploads the reader's video (see UploadEngine);
// the file store's uri is the video id.
package com.ss.bduploader;

public class BDVideoUploader extends BDBaseUploader {
    private volatile BDVideoUploaderListener listener;

    public void setListener(BDVideoUploaderListener listener) {
        this.listener = listener;
    }

    private volatile boolean mergeAllowed;

    public void cancelUpload() {
        engine.stop();
    }

    /** The file may be sent in one piece; this stand-in always sends it so. */
    public void allowMergeUpload() {
        mergeAllowed = true;
    }

    /** A video upload has one file. */
    public void setMediaDataReader(BDMediaDataReader reader) {
        setMediaDataReader(reader, 1);
    }

    public void start() {
        engine.start(new UploadEngine.Events() {
            private boolean failed;

            @Override
            public void progress(int fileIndex, long percent) {
            }

            @Override
            public void uploaded(int fileIndex, String uri) {
                BDVideoInfo info = new BDVideoInfo();
                info.mVideoId = uri;
                info.mCoverUri = uri;
                info.mTosKey = uri;
                send(0, 0, info);
            }

            @Override
            public void failed(int fileIndex, long code, String message) {
                failed = true;
                BDVideoInfo info = new BDVideoInfo();
                info.mErrorCode = code;
                info.mLog = message;
                info.mErrorMsg = message;
                send(2, 0, info);
            }

            @Override
            public void finished() {
                if (!failed) {
                    send(3, 0, new BDVideoInfo());
                }
            }
        });
    }

    private void send(int what, long parameter, BDVideoInfo info) {
        BDVideoUploaderListener current = listener;
        if (current != null) {
            current.onNotify(what, parameter, info);
        }
    }
}
