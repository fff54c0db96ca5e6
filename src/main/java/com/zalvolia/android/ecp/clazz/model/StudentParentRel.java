/*
 * One student-to-parent link: student id and student user id on one side, parent user id and name
 * on the other, plus an int familyKey.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StudentParentRel implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("student_id")
	public long studentID;
	@SerializedName("student_user_id")
	public long studentUserID;
	/**
	 * Kept as a raw int; nothing in this class restricts its range.
	 */
	@SerializedName("family_key")
	public int familyKey;
	@SerializedName("parent_user_id")
	public long parentUserID;
	@SerializedName("parent_name")
	public String parentName;

}
