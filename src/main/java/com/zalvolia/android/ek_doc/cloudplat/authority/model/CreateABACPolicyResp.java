/*
 * Response to ABAC policy creation. It holds BaseResp under its capitalized key, a status code, a
 * message, and a data object that carries the new policy's id.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 创建 ABAC 策略 */
@RpcKeep
public class CreateABACPolicyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    /**
     * Null when the JSON has no data field, so read status and msg before reaching into it.
     */
    public CreateABACPolicyRespData data;

    private static Class fieldTypeClassRef = FieldType.class;
}
