/*
 * Links a parent user to a student, holding both user ids, the student id, the parent's name, and
 * an int family key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StudentParentRel implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("parent_user_id")
    public long parentUserID;
    @SerializedName("student_user_id")
    public long studentUserID;
    /**
     * Uses the same key, student_id, as StudentInfo, so entries can be matched to a StudentInfo by
     * that long.
     */
    @SerializedName("student_id")
    public long studentID;
    @SerializedName("parent_name")
    public String parentName;
    /**
     * familyKey is a plain int whose codes this class does not define.
     */
    @SerializedName("family_key")
    public int familyKey;

    private static Class fieldTypeClassRef = FieldType.class;
}
