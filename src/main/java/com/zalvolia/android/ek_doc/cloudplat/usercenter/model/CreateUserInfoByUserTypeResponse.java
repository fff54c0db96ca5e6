/*
 * Response carrying status, msg, the BaseResp block and the created UserInfo in data.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateUserInfoByUserTypeResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateUserInfoByUserTypeResponse() {
	}

	public String msg;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

	public int status;

	/**
	 * This is the same UserInfo type that AGWAuthCheckResponse and CreateUserInfoResponse use, and
	 * it is null if missing.
	 */
	public UserInfo data;

}
