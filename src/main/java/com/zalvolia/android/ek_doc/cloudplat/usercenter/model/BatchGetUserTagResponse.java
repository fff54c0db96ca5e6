/*
 * Response holding a UserTags payload along with the usual status, msg and BaseResp fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchGetUserTagResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public BatchGetUserTagResponse() {
	}

	/**
	 * data is null when the key is missing, so callers check it before reading tags.
	 */
	public UserTags data;

	public int status;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

	public String msg;

}
