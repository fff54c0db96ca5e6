/*
 * Model describing one grade within a school campus. It holds period and grade values, the grade's
 * id and name, the owning school and campus ids, and the campus name.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GradeInfo implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="period_value")
    public int periodValue;
    @SerializedName(value="grade_id")
    public long gradeID;
    /**
     * gradeValue is a plain int rather than the GradeValue enum; GradeValue.findByValue converts
     * it, returning null outside 0 to 12.
     */
    @SerializedName(value="grade_value")
    public int gradeValue;
    public String name;
    @SerializedName(value="school_id")
    public long schoolID;
    @SerializedName(value="campus_id")
    public long campusID;
    @SerializedName(value="campus_name")
    public String campusName;
    private static final long serialVersionUID = 0L;
}
