/*
 * Request that submits one AuthCheckConfig rule under auth_check_config, with an internal key and
 * the shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateAuthCheckConfigRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateAuthCheckConfigRequest() {
	}

	/**
	 * Singular key, unlike the auth_check_configs list used in AuthCheckConfigs.
	 */
	@SerializedName(value = "auth_check_config")
	public AuthCheckConfig authCheckConfig;

	@SerializedName(value = "Base")
	public Base base;

	@SerializedName(value = "internal_key")
	public String internalKey;

}
