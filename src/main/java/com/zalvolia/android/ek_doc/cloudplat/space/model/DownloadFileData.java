/*
 * Payload of a download-file reply: a download URL plus file name, extension, size, MIME type and
 * a secret string. Gson reads all of them from snake_case keys except secret, which uses its field
 * name.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DownloadFileData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("download_url")
    public String downloadUrl;

    /**
     * Kept as a String, not a number, so callers must parse it before doing size arithmetic.
     */
    @SerializedName("file_size")
    public String fileSize;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_ext")
    public String fileExt;

    @SerializedName("mime_type")
    public String mimeType;

    public String secret;

    public DownloadFileData() {
    }

}
