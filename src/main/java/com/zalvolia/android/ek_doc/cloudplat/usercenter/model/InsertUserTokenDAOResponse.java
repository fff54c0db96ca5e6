/*
 * Reply envelope with BaseResp, msg and status, plus a user_token string at top level rather than
 * inside a data object.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class InsertUserTokenDAOResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public String msg;

	public int status;

	/**
	 * Null if the reply omits "user_token".
	 */
	@SerializedName("user_token")
	public String userToken;
}
