/*
 * Grade record keyed in snake_case that ties a grade id, a name and grade and period codes to
 * school and campus ids.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GradeInfo implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    public String name;

    @SerializedName("grade_id")
    public long gradeID;

    /**
     * These are raw int codes. GradeValue.findByValue and PeriodValue.findByValue map these two
     * fields to constants and return null for codes they do not list.
     */
    @SerializedName("grade_value")
    public int gradeValue;

    @SerializedName("period_value")
    public int periodValue;

    @SerializedName("school_id")
    public long schoolID;

    @SerializedName("campus_name")
    public String campusName;

    @SerializedName("campus_id")
    public long campusID;
}
