/*
 * Class record tied to its school and campus, with ids and names for each, a list of GradeInfo
 * entries, a separate list of grade values and an int class type. The class type is a plain int;
 * ClassType.findByValue turns 0 to 3 into a constant and yields null for any other value.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ClassInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 学校id
     */
    @SerializedName("school_id")
    public long schoolID;

    /**
     * 班级id
     */
    @SerializedName("class_id")
    public long classID;

    /**
     * 班级名称
     */
    @SerializedName("class_name")
    public String className;

    /**
     * 校区id
     */
    @SerializedName("campus_id")
    public long campusID;

    /**
     * 校区名称
     */
    @SerializedName("campus_name")
    public String campusName;

    /**
     * 年级列表
     */
    @SerializedName("grade_list")
    public List<GradeInfo> gradeList;

    /**
     * 年级值列表
     */
    @SerializedName("grade_value_list")
    public List<Integer> gradeValueList;

    /**
     * 班级类型
     */
    @SerializedName("class_type")
    public int classType;
}
