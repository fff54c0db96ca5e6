/*
 * Rename response with status, msg, a nullable Integer version and the BaseResp; version stays
 * null when no version key arrives.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 重命名
 */
@RpcKeep
public class RenameObjectResponse implements Serializable {

    public int status;
    public String msg;

    public Integer version;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
