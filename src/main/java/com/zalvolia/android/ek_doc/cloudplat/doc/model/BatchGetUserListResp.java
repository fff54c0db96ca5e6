/*
 * Reply to the batch user-list call; the payload sits one level down in BatchGetUserListRespData
 * rather than directly in data, beside BaseResp, msg and status.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchGetUserListResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public BatchGetUserListRespData data;
    public String msg;
    public int status;
}
