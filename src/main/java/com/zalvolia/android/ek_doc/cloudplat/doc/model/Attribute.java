/*
 * Four integer attributes, each marked ExcludedField(FieldType.HEADER). Only teachingType is
 * renamed, to teaching_type; subject, department and grade use their field names as JSON keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class Attribute implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("teaching_type")
	@ExcludedField(FieldType.HEADER)
	public int teachingType;

	/**
	 * Being primitive ints, these fields read as 0 when absent and are always written, so 0 and
	 * "not set" look the same.
	 */
	@ExcludedField(FieldType.HEADER)
	public int subject;

	@ExcludedField(FieldType.HEADER)
	public int department;

	@ExcludedField(FieldType.HEADER)
	public int grade;

}
