/*
 * Links one parent user to one student, holding both the student id and the student's user id,
 * with a raw int family key. All keys are snake_case through SerializedName.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StudentParentRel implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("parent_user_id")
    public long parentUserID;

    @SerializedName("parent_name")
    public String parentName;

    @SerializedName("family_key")
    public int familyKey;

    @SerializedName("student_id")
    public long studentID;

    @SerializedName("student_user_id")
    public long studentUserID;

}
