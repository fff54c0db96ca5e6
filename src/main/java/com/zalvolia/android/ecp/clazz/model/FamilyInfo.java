/*
 * One student and relation pair: student_id, the relation code, the student's name and the
 * relation's display name.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * family_key lands in the plain int field key, so Gson reads a bare number. FamilyKey.findByValue
 * turns it into a constant, or into null for an unlisted code.
 */
@RpcKeep
public class FamilyInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 学生 ID
     */
    @SerializedName("student_id")
    public long studentID;
    /**
     * 家长关系 ID
     */
    @SerializedName("family_key")
    public int key;
    /**
     * 学生姓名
     */
    @SerializedName("student_name")
    public String studentName;
    /**
     * 关系名称
     */
    @SerializedName("family_key_name")
    public String familyKeyName;
}
