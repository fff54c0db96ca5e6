/*
 * Request model for creating an ABAC policy. Condition, expiry, role, auth list and comment are
 * tagged FieldType.BODY, while the Base block goes under the capitalized "Base" key with no
 * field-type tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class CreateABACPolicyReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @ExcludedField(FieldType.BODY)
    public String condition;
    @ExcludedField(FieldType.BODY)
    public Long expire;
    @ExcludedField(FieldType.BODY)
    public String role;
    /**
     * The wire key is "auth_list", not the Java field name, so only the field can be renamed
     * without breaking the mapping.
     */
    @SerializedName("auth_list")
    @ExcludedField(FieldType.BODY)
    public List<String> authList;
    @ExcludedField(FieldType.BODY)
    public String comment;
    @SerializedName("Base")
    public Base base;
}
