/*
 * Wraps a list of AuthCheckConfig rules under the auth_check_configs key;
 * BatchGetAuthCheckConfigResponse uses this type for its data.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AuthCheckConfigs implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AuthCheckConfigs() {
	}

	/**
	 * Null when the key is absent; an empty JSON array gives an empty list.
	 */
	@SerializedName(value = "auth_check_configs")
	public List<AuthCheckConfig> authCheckConfigs;

}
