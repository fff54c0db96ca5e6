/*
 * Describes a class with its school, campus and class ids, the class and campus names, an int
 * class type, and grade data in two forms: GradeInfo objects in grade_list and plain int values in
 * grade_value_list. If classType is passed to ClassTypeFieldScope.findByValue, an absent
 * class_type, which leaves the field at 0, gives null, because that enum only covers 1 to 4.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ClassInfo implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    /**
     * 学校ID
     */
    @SerializedName("school_id")
    public long schoolID;
    /**
     * 校区ID
     */
    @SerializedName("campus_id")
    public long campusID;
    /**
     * 班级ID（不一定是班级群）
     */
    @SerializedName("class_id")
    public long classID;
    /**
     * 班级名称
     */
    @SerializedName("class_name")
    public String className;
    /**
     * 班级类型
     */
    @SerializedName("class_type")
    public int classType;
    /**
     * 校区名称
     */
    @SerializedName("campus_name")
    public String campusName;
    /**
     * 年级数组
     */
    @SerializedName("grade_list")
    public List<GradeInfo> gradeList;
    /**
     * 年级范围（仅非班级群需要）
     */
    @SerializedName("grade_value_list")
    public List<Integer> gradeValueList;
}
