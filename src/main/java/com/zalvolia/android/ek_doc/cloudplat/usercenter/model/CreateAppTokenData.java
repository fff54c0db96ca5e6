/*
 * Payload of a token creation: the new app token string and its expires_in value.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateAppTokenData implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateAppTokenData() {
	}

	/**
	 * Primitive int, so a missing expires_in reads as 0, unlike the Integer in AuthCheckData.
	 */
	@SerializedName(value = "expires_in")
	public int expiresIn;

	@SerializedName(value = "app_token")
	public String appToken;

}
