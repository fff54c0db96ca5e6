/*
 * Response for deleting a recent-access record. It carries only status, msg and the BaseResp read
 * from the key BaseResp, with no payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 删除最近访问记录
 */
@RpcKeep
public class RemoveRecentObjectResponse implements Serializable {

    public int status;
    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
