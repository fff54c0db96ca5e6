/*
 * Bundles one StudentInfo with a list of StudentParentRel entries, both read as nested objects.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StudentInfoCard implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("student_info")
    public StudentInfo studentInfo;
    /**
     * Under Gson, the list is null, not empty, when its key is missing, so guard it before
     * looping.
     */
    @SerializedName("student_parent_rel_list")
    public List<StudentParentRel> studentParentRelList;

    private static Class fieldTypeClassRef = FieldType.class;
}
