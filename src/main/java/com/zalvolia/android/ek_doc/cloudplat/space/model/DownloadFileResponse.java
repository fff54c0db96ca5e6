/*
 * Reply wrapper for a file download lookup: status and msg give the outcome, data holds the
 * DownloadFileData payload, and baseResp holds the BaseResp block; data uses its field name as its
 * JSON key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DownloadFileResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    public int status;

    public String msg;

    public DownloadFileData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public DownloadFileResponse() {
    }
}
