/*
 * Payload returned by an auth check, holding only the app token's expires_in value.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AuthCheckData implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AuthCheckData() {
	}

	/**
	 * Boxed Integer, so null means the server sent no value rather than 0.
	 */
	@SerializedName(value = "app_token_expires_in")
	public Integer appTokenExpiresIn;

}
