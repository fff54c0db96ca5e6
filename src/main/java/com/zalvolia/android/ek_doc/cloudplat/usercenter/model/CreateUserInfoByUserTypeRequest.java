/*
 * Request to create user info from an external user id and a numeric user type, with the shared
 * Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateUserInfoByUserTypeRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateUserInfoByUserTypeRequest() {
	}

	@SerializedName(value = "Base")
	public Base base;

	@SerializedName(value = "external_user_id")
	public String externalUserID;

	/**
	 * Primitive int, so an unset user type is sent as 0.
	 */
	@SerializedName(value = "user_type")
	public int userType;

}
