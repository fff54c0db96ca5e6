/*
 * Describes one zip file by its file URL, MD5, name, MIME type and size, which Gson maps from
 * snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Zip implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("file_md5")
    public String fileMd5;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("mime_type")
    public String mimeType;
    /**
     * This is a primitive long, so an absent "file_size" reads as 0, unlike the boxed size in
     * UploadResourceData.
     */
    @SerializedName("file_size")
    public long fileSize;
}
