/*
 * Response with status, msg, the BaseResp block and a PassportUIDData payload in data.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreatePassportUserByMobileResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreatePassportUserByMobileResponse() {
	}

	public int status;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

	/**
	 * Null when the data key is absent, so check it before use; status and msg are still filled in
	 * that case.
	 */
	public PassportUIDData data;

	public String msg;

}
