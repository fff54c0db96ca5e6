/*
 * Response holding an AuthCheckConfigs wrapper, so a rule is reached through
 * data.authCheckConfigs, and each level of that path may be null.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchGetAuthCheckConfigResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public BatchGetAuthCheckConfigResponse() {
	}

	public AuthCheckConfigs data;

	public String msg;

	/**
	 * The int status defaults to 0 when the key is missing.
	 */
	public int status;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

}
