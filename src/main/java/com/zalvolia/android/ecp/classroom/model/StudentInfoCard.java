/*
 * Bundles a StudentInfo with its list of StudentParentRel links under snake_case keys. Either
 * field is null when the JSON omits it.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StudentInfoCard implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("student_info")
    public StudentInfo studentInfo;

    @SerializedName("student_parent_rel_list")
    public List<StudentParentRel> studentParentRelList;

}
