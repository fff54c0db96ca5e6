/*
 * A teacher's position in one class: whether they are the head teacher, from is_admin_teacher, and
 * the SubjectInfo entries they teach, under subjects.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ClassPosition implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 是否是班主任
     */
    @SerializedName("is_admin_teacher")
    public boolean isAdminTeacher;

    /**
     * 教授科目列表
     */
    public List<SubjectInfo> subjects;
}
