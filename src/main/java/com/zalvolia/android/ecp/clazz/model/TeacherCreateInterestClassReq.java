/*
 * Request model for creating an interest class. It holds a name, integer subject values, two
 * boolean group flags and id lists for classes, departments, grades, groups and users. It also
 * carries member type, org id and user id, each tagged ExcludedField(FieldType.HEADER) with an
 * X-ek- key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class TeacherCreateInterestClassReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("class_ids")
    public List<Long> classIDs;
    /**
     * Primitive boolean, so an unset flag is written as false instead of being left out; the same
     * holds for createStudentGroup.
     */
    @SerializedName("create_family_group")
    public boolean createFamilyGroup;
    @SerializedName("create_student_group")
    public boolean createStudentGroup;
    @SerializedName("department_ids")
    public List<Long> departmentIDs;
    @SerializedName("grade_ids")
    public List<Long> gradeIDs;
    @SerializedName("group_ids")
    public List<Long> groupIDs;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;
    /**
     * Neither name nor subjects has a SerializedName, so Gson uses the field names themselves as
     * keys.
     */
    public String name;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;
    public List<Integer> subjects;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;
    @SerializedName("user_ids")
    public List<Long> userIDs;
}
