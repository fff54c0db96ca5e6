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
}
