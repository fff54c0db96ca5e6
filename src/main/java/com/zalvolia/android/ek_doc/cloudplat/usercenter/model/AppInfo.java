/*
 * Describes an application record: name, description, secret, numeric ids for the app and the biz,
 * the SSO type, the tenant id and the organization info.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AppInfo implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AppInfo() {
	}

	public String description;

	@SerializedName(value = "app_name")
	public String appName;

	@SerializedName(value = "app_secret")
	public String appSecret;

	/**
	 * Primitive long, as are biz_id and the int sso_type, so absent keys read as 0 and cannot be
	 * told apart from a real zero.
	 */
	@SerializedName(value = "app_id")
	public long appID;

	@SerializedName(value = "sso_type")
	public int sSOType;

	@SerializedName(value = "tenant_id")
	public String tenantID;

	@SerializedName(value = "biz_id")
	public long bizID;

	@SerializedName(value = "organization_info")
	public String organizationInfo;

}
