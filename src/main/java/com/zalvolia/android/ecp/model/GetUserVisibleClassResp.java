/*
 * Response made of three Long-keyed maps plus a school. interestClassMap holds ClassOrganization
 * values, while visibleClassMap and subjectClassMap hold Boolean flags.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserVisibleClassResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    /**
     * Gson reads JSON object keys as text and converts them with its Long adapter, so the key "42"
     * becomes 42L and a non-numeric key fails parsing.
     */
    @com.google.gson.annotations.SerializedName(
            value = "interest_class_map"
    )
    public java.util.Map<Long, com.zalvolia.android.ecp.model.ClassOrganization> interestClassMap;
    @com.google.gson.annotations.SerializedName(
            value = "visible_class_map"
    )
    public java.util.Map<Long, Boolean> visibleClassMap;
    @com.google.gson.annotations.SerializedName(
            value = "subject_class_map"
    )
    public java.util.Map<Long, Boolean> subjectClassMap;
    public com.zalvolia.android.ecp.model.SchoolOrganization school;
}
