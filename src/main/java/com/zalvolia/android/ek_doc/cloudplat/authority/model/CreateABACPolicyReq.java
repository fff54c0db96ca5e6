/*
 * Request model for creating an ABAC policy. It carries a role code, a condition expression, a
 * comment, an expiry timestamp and a list of authority strings, along with Base under the JSON key
 * "Base". Every field except base carries ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

/** 创建 ABAC 策略 */
@RpcKeep
@RequestModel
public class CreateABACPolicyReq implements Serializable {
    /**
     * Fixed at 0; changing it would stop instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    /** 指定role码 */
    @ExcludedField(FieldType.BODY)
    public String role;

    /** ABAC表达式 */
    @ExcludedField(FieldType.BODY)
    public String condition;

    @ExcludedField(FieldType.BODY)
    public String comment;

    /** 过期时间戳 */
    @ExcludedField(FieldType.BODY)
    public Long expire;

    @SerializedName("auth_list")
    @ExcludedField(FieldType.BODY)
    public List<String> authList;

    private static Class fieldTypeClassRef = FieldType.class;
}
