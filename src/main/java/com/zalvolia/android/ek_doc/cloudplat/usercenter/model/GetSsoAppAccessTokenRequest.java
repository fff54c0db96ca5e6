/*
 * Requests an SSO application access token for a tenant. All three keys can be null, because appID
 * is a boxed Long here instead of the primitive long used elsewhere.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetSsoAppAccessTokenRequest implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("tenant_id")
	public String tenantID;
	/**
	 * Keyed app-id with a hyphen, though this class has no ExcludedField tag.
	 */
	@SerializedName("app-id")
	public Long appID;
	@SerializedName("internal_client_id")
	public Integer internalClientID;

	@SerializedName("Base")
	public Base base;
}
