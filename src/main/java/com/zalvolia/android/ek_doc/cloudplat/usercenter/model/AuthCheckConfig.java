/*
 * One auth-check rule keyed by method, path, env and module. Integer need_* fields hold the
 * switches for user, app, authority and audit checks, and further fields describe the authority
 * object and the audit action.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AuthCheckConfig implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AuthCheckConfig() {
	}

	/**
	 * Every numeric field here is boxed, so any key the server omits stays null, and unboxing one
	 * without a null check throws NullPointerException.
	 */
	@SerializedName(value = "user_auth_type")
	public Integer userAuthType;

	@SerializedName(value = "audit_module")
	public String auditModule;

	public String env;

	@SerializedName(value = "need_app_check")
	public Integer needAppCheck;

	@SerializedName(value = "need_authority_check")
	public Integer needAuthorityCheck;

	public String method;

	public String path;

	@SerializedName(value = "need_user_check")
	public Integer needUserCheck;

	@SerializedName(value = "authority_object_id_key")
	public String authorityObjectIDKey;

	@SerializedName(value = "authority_object_id_location")
	public Integer authorityObjectIDLocation;

	@SerializedName(value = "authority_object_type")
	public Integer authorityObjectType;

	/**
	 * last_modify_time is a String, unlike the Long timestamps in AccountInfo, so it is passed
	 * through without parsing.
	 */
	@SerializedName(value = "last_modify_time")
	public String lastModifyTime;

	@SerializedName(value = "need_audit")
	public Integer needAudit;

	@SerializedName(value = "audit_action_type")
	public String auditActionType;

	/**
	 * The key is the lowercase id even though the field is named iD.
	 */
	@SerializedName(value = "id")
	public Long iD;

	public String operator;

	@SerializedName(value = "authority_type")
	public String authorityType;

	public String module;

}
