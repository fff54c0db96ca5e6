/*
 * Grade node in an organization tree. It identifies a grade by id, name, grade value and period
 * value, and nests its classes as a ClassOrganization list under class_list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GradeOrganization implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "grade_id"
    )
    public long gradeID;
    @com.google.gson.annotations.SerializedName(
            value = "grade_name"
    )
    public String gradeName;
    @com.google.gson.annotations.SerializedName(
            value = "grade_value"
    )
    public int gradeValue;
    @com.google.gson.annotations.SerializedName(
            value = "period_value"
    )
    public int periodValue;
    /**
     * Null rather than empty when class_list is absent, so code walking from grades down to
     * classes must check it.
     */
    @com.google.gson.annotations.SerializedName(
            value = "class_list"
    )
    public java.util.List<com.zalvolia.android.ecp.model.ClassOrganization> classList;
}
