/*
 * Response with status, msg, the BaseResp block and a UserInfo payload in data.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateUserInfoResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateUserInfoResponse() {
	}

	/**
	 * The int status reads 0 if the key is missing, while data stays null.
	 */
	public int status;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

	public String msg;

	public UserInfo data;

}
