/*
 * Request model for an auth check. It carries the SSO name, id and username, a user token, Boolean
 * switches for app and user checks, the Base block, and an app id and app token tagged with
 * FieldType.HEADER.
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
public class AuthCheckRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AuthCheckRequest() {
	}

	@SerializedName(value = "sso_name")
	public String sSOName;

	/**
	 * ExcludedField tags this field, like appToken, with FieldType.HEADER; the RPC layer that
	 * reads RequestModel classes decides how that affects where the field is sent.
	 */
	@ExcludedField(value = FieldType.HEADER)
	@SerializedName(value = "app-id")
	public long appID;

	@SerializedName(value = "sso_username")
	public String sSOUsername;

	@SerializedName(value = "need_app_check")
	public Boolean needAppCheck;

	/**
	 * The JSON key is the uppercase EM_CLOUDPLAT_USER_TOKEN rather than a snake_case name, and it
	 * must match exactly.
	 */
	@SerializedName(value = "EM_CLOUDPLAT_USER_TOKEN")
	public String userToken;

	@SerializedName(value = "need_user_check")
	public Boolean needUserCheck;

	@SerializedName(value = "sso_id")
	public String sSOID;

	@SerializedName(value = "Base")
	public Base base;

	@ExcludedField(value = FieldType.HEADER)
	@SerializedName(value = "app-token")
	public String appToken;

}
