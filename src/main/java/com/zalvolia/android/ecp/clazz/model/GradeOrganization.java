/*
 * Model for one grade in an organization tree. It holds the grade's id, name, period and grade
 * values, and the list of ClassOrganization entries beneath it, so classes nest under grades.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GradeOrganization implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="grade_id")
    public long gradeID;
    @SerializedName(value="grade_name")
    public String gradeName;
    @SerializedName(value="period_value")
    public int periodValue;
    /**
     * As in GradeInfo, the grade value stays an int, and GradeValue.findByValue maps it to the
     * enum.
     */
    @SerializedName(value="grade_value")
    public int gradeValue;
    @SerializedName(value="class_list")
    public List<ClassOrganization> classList;
    private static final long serialVersionUID = 0L;
}
