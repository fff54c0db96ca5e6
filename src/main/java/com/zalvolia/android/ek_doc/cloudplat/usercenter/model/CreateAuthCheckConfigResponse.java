/*
 * Response to config creation carrying only status, msg and the BaseResp block, with no data
 * payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateAuthCheckConfigResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreateAuthCheckConfigResponse() {
	}

	/**
	 * The int status reads 0 when the key is missing.
	 */
	public int status;

	public String msg;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

}
