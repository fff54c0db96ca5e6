/*
 * Reply to the external JWT request, shaped like the other JWT replies: msg, status, a JwtInfo in
 * data, and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetExternalJwtResponse implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String msg;
	public int status;
	public JwtInfo data;

	@SerializedName("BaseResp")
	public BaseResp baseResp;
}
