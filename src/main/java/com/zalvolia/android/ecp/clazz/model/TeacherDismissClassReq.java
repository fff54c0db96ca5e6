/*
 * Request model naming one class by classID for dismissal. Member type, org id and user id are
 * each tagged ExcludedField(FieldType.HEADER) under X-ek- keys.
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
public class TeacherDismissClassReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Primitive long, so an unassigned id is serialized as 0 rather than omitted.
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
