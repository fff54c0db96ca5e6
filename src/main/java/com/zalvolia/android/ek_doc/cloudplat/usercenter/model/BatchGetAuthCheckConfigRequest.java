/*
 * Request for a batch of auth-check configs, sent with an env, an internal key and the shared Base
 * block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchGetAuthCheckConfigRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public BatchGetAuthCheckConfigRequest() {
	}

	public String env;

	/**
	 * Sent as internal_key; CreateAuthCheckConfigRequest uses the same key.
	 */
	@SerializedName(value = "internal_key")
	public String internalKey;

	@SerializedName(value = "Base")
	public Base base;

}
