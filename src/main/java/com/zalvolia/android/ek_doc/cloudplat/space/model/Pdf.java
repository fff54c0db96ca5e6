/*
 * Has the same fields and JSON keys as Office but is a separate type, so the two cannot be used in
 * place of each other in Java code.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Pdf implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("file_name")
    public String fileName;
    @SerializedName("file_md5")
    public String fileMd5;
    @SerializedName("file_size")
    public long fileSize;
    @SerializedName("mime_type")
    public String mimeType;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
