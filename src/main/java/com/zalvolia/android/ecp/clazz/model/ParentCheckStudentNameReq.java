/*
 * Request for checking a student name within a class. The class id, invite code, student name and
 * student number are plain serialized fields. The org id, user id and member type are flagged
 * ExcludedField(FieldType.HEADER) and carry header-style names, which keeps them apart from those
 * fields.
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
public class ParentCheckStudentNameReq implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * The header-flagged ids are long primitives, so any id the caller never assigns stays 0
     * rather than being left null.
     */
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;

    @SerializedName("class_id")
    public long classID;

    @SerializedName("invite_code")
    public String inviteCode;

    @SerializedName("student_name")
    public String studentName;

    @SerializedName("student_no")
    public String studentNo;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;

    private static Class fieldTypeClassRef = FieldType.class;

}
