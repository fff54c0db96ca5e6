/*
 * Login request holding a username and password plus the shared Base. The two credentials are
 * tagged with FieldType.BODY through ExcludedField, which sets them apart from Base, which has no
 * such tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class ExternalLoginRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@ExcludedField(FieldType.BODY)
	public String username;
	@ExcludedField(FieldType.BODY)
	public String password;

	@SerializedName("Base")
	public Base base;
}
