/*
 * Request model for updating an ABAC policy by ID: expiry, condition, status, authority list,
 * comment and role, plus a Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class UpdateABACPolicyReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Every field except base carries the BODY mark. All of them are boxed or reference types, so
     * by default Gson omits any left null instead of sending 0 or false.
     */
    @ExcludedField(FieldType.BODY)
    public Long expire;
    @SerializedName("id")
    @ExcludedField(FieldType.BODY)
    public String iD;
    @ExcludedField(FieldType.BODY)
    public String condition;
    @ExcludedField(FieldType.BODY)
    public Integer status;
    @SerializedName("auth_list")
    @ExcludedField(FieldType.BODY)
    public List<String> authList;
    @ExcludedField(FieldType.BODY)
    public String comment;
    @ExcludedField(FieldType.BODY)
    public String role;
    @SerializedName("Base")
    public Base base;
}
