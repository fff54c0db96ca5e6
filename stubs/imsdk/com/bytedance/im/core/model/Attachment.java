// Stand-in for the IM SDK's message attachment (com.bytedance.im.core.model.Attachment), which no
// registry serves: a plain holder of the file fields the app packs into and reads from a message.
package com.bytedance.im.core.model;

import android.net.Uri;

import java.util.Map;

public class Attachment {
    private String msgUuid;
    private String displayType;
    private long length;
    private String hash;
    private String mimeType;
    private String remoteUrl;
    private String type;
    private int index;
    private int status;
    private Map<String, String> ext;
    private String encryptUrl;
    private String secretKey;
    private String algorithm;
    private String localPath;
    private String extStr;
    private Uri uploadUri;

    public String getMsgUuid() { return msgUuid; }
    public void setMsgUuid(String msgUuid) { this.msgUuid = msgUuid; }
    public String getDisplayType() { return displayType; }
    public void setDisplayType(String displayType) { this.displayType = displayType; }
    public long getLength() { return length; }
    public void setLength(long length) { this.length = length; }
    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public Map<String, String> getExt() { return ext; }
    public void setExt(Map<String, String> ext) { this.ext = ext; }
    public String getEncryptUrl() { return encryptUrl; }
    public void setEncryptUrl(String encryptUrl) { this.encryptUrl = encryptUrl; }
    public String getSecretKey() { return secretKey; }
    public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
    public String getAlgorithm() { return algorithm; }
    public void setAlgorithm(String algorithm) { this.algorithm = algorithm; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getExtStr() { return extStr; }
    public void setExtStr(String extStr) { this.extStr = extStr; }
    public Uri getUploadUri() { return uploadUri; }
    public void setUploadUri(Uri uploadUri) { this.uploadUri = uploadUri; }
}
