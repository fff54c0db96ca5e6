/*
 * Account profile of a user: token, email, avatar, account and user names, department id and name,
 * and three timestamps, mapped to JSON through Gson.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AccountInfo implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AccountInfo() {
	}

	@SerializedName(value = "user_token")
	public String userToken;

	public String email;

	@SerializedName(value = "avatar_url")
	public String avatarUrl;

	public String account;

	public String name;

	@SerializedName(value = "department_id")
	public String departmentID;

	/**
	 * Boxed Long, like created_at and updated_at, so a missing key stays null instead of 0; check
	 * for null before unboxing.
	 */
	@SerializedName(value = "expired_at")
	public Long expiredAt;

	@SerializedName(value = "department_name")
	public String departmentName;

	@SerializedName(value = "created_at")
	public Long createdAt;

	@SerializedName(value = "updated_at")
	public Long updatedAt;

	public String username;

}
