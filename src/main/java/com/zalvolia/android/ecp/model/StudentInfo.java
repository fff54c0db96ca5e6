/*
 * Profile of one student: a name, an int gender code, a long student id and user id, a student
 * number string, and a list of ClassInfo entries.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StudentInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * gender is a bare int, and this class defines no mapping for its codes.
     */
    public int gender;
    public String name;
    @SerializedName("student_id")
    public long studentID;
    @SerializedName("user_id")
    public long userID;
    @SerializedName("student_no")
    public String studentNo;
    /**
     * Under Gson, classList is null rather than empty when its key is missing.
     */
    @SerializedName("class_list")
    public List<ClassInfo> classList;

    private static Class fieldTypeClassRef = FieldType.class;
}
