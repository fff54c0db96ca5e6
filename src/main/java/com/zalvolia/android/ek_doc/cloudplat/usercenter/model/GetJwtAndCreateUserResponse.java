/*
 * Reply to the combined call. Its data is a JwtInfo, the same payload type as the plain JWT
 * replies, beside msg, status and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetJwtAndCreateUserResponse implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String msg;
	public int status;
	public JwtInfo data;

	@SerializedName("BaseResp")
	public BaseResp baseResp;
}
