/*
 * Response with BaseResp, a status, a message, and an ObjectConfig in data. Placing the static
 * fieldTypeClassRef before data changes nothing in the JSON, since Gson skips static fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 获取目标资源相关配置 */
@RpcKeep
public class GetObjectConfigResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    private static Class fieldTypeClassRef = FieldType.class;

    public ObjectConfig data;
}
