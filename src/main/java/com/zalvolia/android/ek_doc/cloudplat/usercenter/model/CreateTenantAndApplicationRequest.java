/*
 * Request with the inputs to create a tenant and an application together: tenant key and name, app
 * name, SSO type, biz id and the shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateTenantAndApplicationRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateTenantAndApplicationRequest() {
	}

	@SerializedName(value = "tenant_key")
	public String tenantKey;

	/**
	 * The field is ssoType here but sSOType in AppInfo, and both map to sso_type; biz_id is shared
	 * the same way.
	 */
	@SerializedName(value = "sso_type")
	public int ssoType;

	@SerializedName(value = "app_name")
	public String appName;

	@SerializedName(value = "Base")
	public Base base;

	@SerializedName(value = "tenant_name")
	public String tenantName;

	@SerializedName(value = "biz_id")
	public long bizID;

}
