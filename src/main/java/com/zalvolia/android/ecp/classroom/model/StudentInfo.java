/*
 * Describes a student with class list, student number and user id under snake_case keys. gender
 * and name have no SerializedName, so Gson uses the field names themselves. gender stays a raw
 * int.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StudentInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("student_id")
    public long studentID;

    public int gender;

    public String name;

    @SerializedName("class_list")
    public List<ClassInfo> classList;

    @SerializedName("student_no")
    public String studentNo;

    @SerializedName("user_id")
    public long userID;

}
