// Part of the uploader SDK stand-in: the settings every uploader type takes. Network type, slice
// size, socket count, BOE and the server parameter only tune the real SDK's transfer and are kept
// as given.
package com.ss.bduploader;

public abstract class BDBaseUploader {
    final UploadEngine engine = new UploadEngine();
    int processActionType;
    String serverParameter;
    String scenesTag;
    int sliceSize;
    int socketNum;
    boolean openBoe;

    public void setNetworkType(int which, int type) {
    }

    public void setTopAccessKey(String key) {
        engine.accessKey = key;
    }

    public void setTopSecretKey(String key) {
        engine.secretKey = key;
    }

    public void setTopSessionToken(String token) {
        engine.sessionToken = token;
    }

    public void setUploadDomain(String domain) {
        engine.domain = domain;
    }

    public void setSpaceName(String spaceName) {
        engine.spaceName = spaceName;
    }

    public void setProcessActionType(int type) {
        processActionType = type;
    }

    public void setServerParameter(String parameter) {
        serverParameter = parameter;
    }

    public void setObjectType(String type) {
        engine.objectType = type;
    }

    public void setScenesTag(String tag) {
        scenesTag = tag;
    }

    public void setSliceSize(int size) {
        sliceSize = size;
    }

    public void setSocketNum(int count) {
        socketNum = count;
    }

    public void setOpenBoe(boolean open) {
        openBoe = open;
    }

    public void setMediaDataReader(BDMediaDataReader reader, int fileCount) {
        engine.reader = reader;
        engine.fileCount = fileCount;
    }

    public void stop() {
        engine.stop();
    }

    public void close() {
        engine.stop();
        engine.reader = null;
    }

    /** What the image, imagex and object uploaders tell of each file: 1 progress, 6 uploaded, 7 failed. */
    interface FileReport {
        void send(int what, long parameter, int fileIndex, String tosKey, long code, String message);
    }

    void startPerFile(FileReport report) {
        engine.start(new UploadEngine.Events() {
            @Override
            public void progress(int fileIndex, long percent) {
                report.send(1, percent, fileIndex, null, 0, null);
            }

            @Override
            public void uploaded(int fileIndex, String uri) {
                report.send(6, 0, fileIndex, uri, 0, null);
            }

            @Override
            public void failed(int fileIndex, long code, String message) {
                report.send(7, 0, fileIndex, null, code, message);
            }

            @Override
            public void finished() {
            }
        });
    }
}
