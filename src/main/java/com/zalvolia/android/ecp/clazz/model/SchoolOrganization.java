/*
 * Gson-mapped data holder for one school: its id, name, department number and nested campus and
 * grade lists, with snake_case JSON keys mapped by @SerializedName.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SchoolOrganization implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("school_id")
	public long schoolID;
	/**
	 * With no annotation here, the JSON key is the field name itself.
	 */
	public String name;
	@SerializedName("campus_list")
	public List<CampusOrganization> campusList;
	@SerializedName("grade_list")
	public List<GradeOrganization> gradeList;
	public int department;

}
