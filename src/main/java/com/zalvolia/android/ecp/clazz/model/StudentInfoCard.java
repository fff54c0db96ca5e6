/*
 * Bundles one StudentInfo with a list of StudentParentRel entries, as read from one JSON object.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class StudentInfoCard implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("student_info")
	public StudentInfo studentInfo;
	/**
	 * Null when the JSON omits the key, so a missing list and an empty one are different states.
	 */
	@SerializedName("student_parent_rel_list")
	public List<StudentParentRel> studentParentRelList;

}
