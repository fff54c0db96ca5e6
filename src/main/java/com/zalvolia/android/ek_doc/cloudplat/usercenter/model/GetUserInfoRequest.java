/*
 * Request for user info that identifies the user by SSO id, SSO name and SSO username, a user id
 * and a user token, sent with the shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetUserInfoRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	@SerializedName("sso_id")
	public String sSOID;

	@SerializedName("sso_name")
	public String sSOName;

	@SerializedName("sso_username")
	public String sSOUsername;

	/**
	 * This key is "user-id" with a hyphen, unlike the underscore keys beside it; keys must match
	 * the wire name exactly.
	 */
	@SerializedName("user-id")
	public String userID;

	@SerializedName("EM_CLOUDPLAT_USER_TOKEN")
	public String userToken;
}
