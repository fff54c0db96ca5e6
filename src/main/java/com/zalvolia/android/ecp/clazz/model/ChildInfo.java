/*
 * A parent's link to one child: the student's id and name, plus family_key and family_key_name
 * describing the parent's relation, each bound by SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ChildInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 学生id
     */
    @SerializedName("student_id")
    public long studentId;

    /**
     * 学生姓名
     */
    @SerializedName("student_name")
    public String studentName;

    /**
     * 家长与学生关联关系
     */
    @SerializedName("family_key")
    public long familyKey;

    /**
     * 家长身份
     */
    @SerializedName("family_key_name")
    public String familyKeyName;
}
