/*
 * Request that writes one unique-user record: identity fields (unique id, username, name, email,
 * subject), department, tenant and app ids, avatar, stage and last login client, sent with a Base
 * block and an internal key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class InsertUniqueUserDAORequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("app_id")
	public String appID;

	@SerializedName("avatar_url")
	public String avatarUrl;

	@SerializedName("Base")
	public Base base;

	@SerializedName("department_id")
	public String departmentID;

	@SerializedName("department_name")
	public String departmentName;

	public String email;

	@SerializedName("external_user_id")
	public String externalUserID;

	@SerializedName("internal_key")
	public String internalKey;

	/**
	 * Primitive int, so it defaults to 0 and is always serialized; 0 matches no constant that
	 * InternalClientID.findByValue returns.
	 */
	@SerializedName("last_login_internal_client_id")
	public int lastLoginInternalClientID;

	public String name;

	public String stage;

	public String subject;

	@SerializedName("tenant_id")
	public String tenantID;

	@SerializedName("unique_id")
	public String uniqueID;

	public String username;
}
