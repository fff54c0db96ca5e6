// Stand-in for the IM SDK's message attachment (com.bytedance.im.core.model.Attachment), which no
// registry serves: a plain holder of the file fields the app packs into and reads from a message.
package com.bytedance.im.core.model;

import android.net.Uri;

import java.util.Map;

public class Attachment implements java.io.Serializable {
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
    private transient Uri uploadUri;
    private int uploadProgress;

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

    /** Whether the file is to be stored encrypted (its ext's need-encrypt flag); those go through ImageX. */
    public boolean isEncrypt() { return ext != null && "1".equalsIgnoreCase(ext.get("s:file_ext_key_need_encrypt")); }
    public boolean isUseImageX() { return isEncrypt(); }

    /** The uploaded file's uri, video id and cover uri, kept in its ext. */
    public void setUri(String uri) { putExt("s:file_ext_key_uri", uri); }
    public String getUri() { return ext == null ? null : ext.get("s:file_ext_key_uri"); }
    public String getVid() { return ext == null ? null : ext.get("s:file_ext_key_vid"); }
    public String getCoverUri() { return ext == null ? null : ext.get("s:file_ext_key_video_cover_uri"); }

    /** How far the file's upload is, 0 to 100. */
    public int getUploadProgress() { return uploadProgress; }
    public void setUploadProgress(int uploadProgress) { this.uploadProgress = uploadProgress; }

    /** Adds the entries of [extras] (an upload's answer) to the ext; null adds nothing. */
    public void updateExt(Map<String, String> extras) {
        if (extras == null) {
            return;
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            putExt(entry.getKey(), entry.getValue());
        }
    }
    public void setVid(String vid) { putExt("s:file_ext_key_vid", vid); }
    public void setCoverUri(String coverUri) { putExt("s:file_ext_key_video_cover_uri", coverUri); }

    /** An encrypted upload's plain and encrypted uris, with the key and algorithm that encrypted it. */
    public void setEncryptUri(String uri, String encryptUri, String secretKey, String algorithm) {
        setUri(uri);
        putExt("s:file_ext_key_encrypt_uri", encryptUri);
        this.secretKey = secretKey;
        this.algorithm = algorithm;
    }

    private void putExt(String key, String value) {
        if (ext == null) {
            ext = new java.util.HashMap<>();
        }
        ext.put(key, value);
    }
}
