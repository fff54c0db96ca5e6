/*
 * Request model asking for one class's details by classID. The three identity values are tagged
 * ExcludedField(FieldType.HEADER) under X-ek- keys.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class TeacherGetClassDetailReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Sent as class_id. A field that is never assigned goes out as 0.
     */
    @SerializedName("class_id")
    public long classID;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;
}
