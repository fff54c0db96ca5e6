/*
 * Request model to create user info for an external user. The app id is tagged FieldType.HEADER;
 * the external user id, internal client id and external tenant key are tagged FieldType.BODY; the
 * Base block is also included.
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
public class CreateUserInfoRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateUserInfoRequest() {
	}

	/**
	 * This is a boxed Long, while AuthCheckRequest uses a primitive long for the same app-id key,
	 * so this one can be left null.
	 */
	@ExcludedField(value = FieldType.HEADER)
	@SerializedName(value = "app-id")
	public Long appID;

	@ExcludedField(value = FieldType.BODY)
	@SerializedName(value = "external_user_id")
	public String externalUserID;

	@SerializedName(value = "Base")
	public Base base;

	@ExcludedField(value = FieldType.BODY)
	@SerializedName(value = "internal_client_id")
	public Integer internalClientID;

	@ExcludedField(value = FieldType.BODY)
	@SerializedName(value = "external_tenant_key")
	public String externalTenantKey;

}
