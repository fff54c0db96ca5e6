/*
 * Payload of an upload response that describes one resource: its numeric ID, URI, MD5, MIME type,
 * size and content string, which Gson reads from snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UploadResourceData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("resource_id")
    public long resourceID;
    @SerializedName("file_uri")
    public String fileURI;
    @SerializedName("file_md5")
    public String fileMD5;
    @SerializedName("mime_type")
    public String mimeType;
    /**
     * This is a boxed Long, so a missing "file_size" key reads as null rather than 0.
     */
    @SerializedName("file_size")
    public Long fileSize;
    @SerializedName("resource_content")
    public String resourceContent;
}
