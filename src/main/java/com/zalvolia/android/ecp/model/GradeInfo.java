/*
 * Grade record tying a grade to its school and campus: ids are longs, names are strings, and
 * gradeValue and periodValue are plain ints.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GradeInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Without SerializedName, the JSON key is simply name.
     */
    public String name;
    @com.google.gson.annotations.SerializedName(
            value = "school_id"
    )
    public long schoolID;
    @com.google.gson.annotations.SerializedName(
            value = "campus_id"
    )
    public long campusID;
    @com.google.gson.annotations.SerializedName(
            value = "campus_name"
    )
    public String campusName;
    @com.google.gson.annotations.SerializedName(
            value = "grade_id"
    )
    public long gradeID;
    /**
     * Stored as a raw int; GradeValue.findByValue turns 0 through 12 into a constant and returns
     * null for anything else.
     */
    @com.google.gson.annotations.SerializedName(
            value = "grade_value"
    )
    public int gradeValue;
    @com.google.gson.annotations.SerializedName(
            value = "period_value"
    )
    public int periodValue;
}
