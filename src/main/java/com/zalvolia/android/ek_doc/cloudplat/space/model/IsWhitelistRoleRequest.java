/*
 * Carries a role key beside an untagged Base block; roleKey is written as "role_key" and is tagged
 * ExcludedField(FieldType.QUERY), which makes it the request's only tagged field.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class IsWhitelistRoleRequest implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("Base")
	
	public Base base;
	@SerializedName("role_key")
	@ExcludedField(FieldType.QUERY)
	public String roleKey;

}
