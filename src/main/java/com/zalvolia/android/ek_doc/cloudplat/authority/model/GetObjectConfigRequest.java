/*
 * Request model for one object's configuration, with Base under "Base" and the object id under
 * object_id. Unlike CreateNodeReq, neither field here carries ExcludedField.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/** 获取目标资源相关配置 */
@RpcKeep
@RequestModel
public class GetObjectConfigRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    @SerializedName("object_id")
    public String objectId;

    private static Class fieldTypeClassRef = FieldType.class;
}
