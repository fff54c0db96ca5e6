/*
 * Holds the inputs of an auth check as plain public fields, which Gson reads and writes by their
 * JSON keys; Base and RawRequest are nested objects.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AGWAuthCheckRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AGWAuthCheckRequest() {
	}

	@SerializedName(value = "Base")
	public Base base;

	public String method;

	/**
	 * The key uses hyphens, as does app-token, while user_token and raw_request use underscores,
	 * so each key must be kept exactly as written.
	 */
	@SerializedName(value = "app-id")
	public String appID;

	public String path;

	@SerializedName(value = "user_token")
	public String userToken;

	@SerializedName(value = "app-token")
	public String appToken;

	@SerializedName(value = "raw_request")
	public RawRequest rawRequest;

}
