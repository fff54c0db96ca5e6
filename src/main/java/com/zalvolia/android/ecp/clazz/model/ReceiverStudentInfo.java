/*
 * Links a student's id and name to a class id and class name, each read by Gson from its
 * snake_case key.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ReceiverStudentInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("student_id")
    public long studentId;

    @SerializedName("student_name")
    public String studentName;

    @SerializedName("class_id")
    public long classId;

    @SerializedName("class_name")
    public String className;

    private static Class fieldTypeClassRef = FieldType.class;

}
