/*
 * A grade entry with its id, grade and period codes, name, and the classes under it as
 * ClassOrganization entries.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GradeOrganization implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("grade_id")
    public long gradeID;

    @SerializedName("grade_value")
    public int gradeValue;

    @SerializedName("grade_name")
    public String gradeName;

    @SerializedName("period_value")
    public int periodValue;

    /**
     * Gson leaves this list null, not empty, when class_list is absent, so iterating it needs a
     * null check.
     */
    @SerializedName("class_list")
    public List<ClassOrganization> classList;
}
