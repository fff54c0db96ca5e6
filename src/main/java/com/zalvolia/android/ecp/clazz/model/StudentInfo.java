/*
 * Gson-mapped student record holding ids, student number, name, gender code and a list of
 * ClassInfo entries; StudentInfoCard embeds one as studentInfo.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StudentInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("student_id")
	public long studentID;
	@SerializedName("user_id")
	public long userID;
	@SerializedName("student_no")
	public String studentNo;
	public String name;
	/**
	 * A plain int code with no enum mapping in this class; an absent key leaves it at 0.
	 */
	public int gender;
	@SerializedName("class_list")
	public List<ClassInfo> classList;

}
