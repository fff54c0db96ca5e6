/*
 * Reply envelope for a user-info lookup, putting a UserInfo payload under "data" beside BaseResp,
 * msg and status.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetUserInfoResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public UserInfo data;

	public String msg;

	/**
	 * Stays 0 when the reply omits the key.
	 */
	public int status;
}
