/*
 * Result of an auth check: an int status and a msg, the common BaseResp block, and AuthCheckData
 * holding the app token lifetime.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AuthCheckResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AuthCheckResponse() {
	}

	public int status;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

	/**
	 * Null when the response has no data key, so check it before reading the expiry.
	 */
	public AuthCheckData data;

	public String msg;

}
