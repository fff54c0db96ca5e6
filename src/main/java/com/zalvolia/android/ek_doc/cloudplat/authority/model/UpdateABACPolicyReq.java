/*
 * Request model for updating one policy, chosen by id, with its expiry, role, auth_list, status,
 * condition and comment. Every field except base carries ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class UpdateABACPolicyReq implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	@SerializedName("id")
	@ExcludedField(FieldType.BODY)
	public String iD;

	/**
	 * The boxed Long and Integer fields can stay null. Under Gson's default, nulls are left out of
	 * the JSON, so an unset value is told apart from zero.
	 */
	@ExcludedField(FieldType.BODY)
	public Long expire;

	@ExcludedField(FieldType.BODY)
	public String role;

	@SerializedName("auth_list")
	@ExcludedField(FieldType.BODY)
	public List<String> authList;

	@ExcludedField(FieldType.BODY)
	public Integer status;

	@ExcludedField(FieldType.BODY)
	public String condition;

	@ExcludedField(FieldType.BODY)
	public String comment;

}
