/*
 * Request from a parent to bind to a student. The student's name and number, an invite code, a
 * family key code and the class id go in the JSON body. Org, user and member type are tagged as
 * HEADER fields under X-ek- names.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class ParentApplyBindStudentReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("student_name") public String studentName;
    @SerializedName("student_no") public String studentNo;
    @SerializedName("invite_code") public String inviteCode;
    @SerializedName("family_key") public int familyKey;
    @SerializedName("class_id") public long classID;
    @SerializedName("X-ek-org-id") @ExcludedField(FieldType.HEADER) public long orgID;
    @SerializedName("X-ek-user-id") @ExcludedField(FieldType.HEADER) public long userID;
    @SerializedName("X-ek-member-type") @ExcludedField(FieldType.HEADER) public long memberType;
}
