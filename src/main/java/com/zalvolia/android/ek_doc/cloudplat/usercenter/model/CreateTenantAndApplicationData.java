/*
 * Payload pairing an AppInfo with a TenantInfo; CreateTenantAndApplicationResponse returns it in
 * data.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateTenantAndApplicationData implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateTenantAndApplicationData() {
	}

	/**
	 * Either nested object is null if its key is absent, and AppInfo includes app_secret.
	 */
	@SerializedName(value = "app_info")
	public AppInfo appInfo;

	@SerializedName(value = "tenant_info")
	public TenantInfo tenantInfo;

}
