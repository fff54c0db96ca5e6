/*
 * Describes an encrypted stored file. Gson fills the name, extension, MIME type, original size and
 * MD5, encrypted size and MD5, algorithm name, bucket, tos_key and tos_uri, an ext string map, and
 * optional video, audio and image detail objects.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class EncryptFile implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("file_ext")
    public String fileExt;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_size")
    public long fileSize;

    public String bucket;

    @SerializedName("tos_key")
    public String tosKey;

    @SerializedName("tos_uri")
    public String tosUri;

    @SerializedName("mime_type")
    public String mimeType;

    /**
     * The source and encryption MD5 and size pairs are kept apart, so a check against downloaded
     * bytes must use the pair that matches the form of those bytes.
     */
    @SerializedName("source_md5")
    public String sourceFileMd5;

    @SerializedName("encryption_md5")
    public String encryptionFileMd5;

    public String algorithm;

    @SerializedName("encryption_size")
    public long encryptionFileSize;

    @SerializedName("ext")
    public Map<String, String> extra;

    @SerializedName("video")
    public Video videoExtra;

    @SerializedName("audio")
    public Audio audeoExtra;

    @SerializedName("image")
    public Image imageExtra;

    public EncryptFile() {
    }
}
