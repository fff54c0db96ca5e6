/*
 * Response to the URL upload request, read by Gson: a status code, a message, an
 * UploadResourceData payload and the "BaseResp" block.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Upload2VcloudResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * These fields have no annotation, so Gson's default naming keys them by field name.
     */
    public int status;
    public String msg;
    public UploadResourceData data;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
