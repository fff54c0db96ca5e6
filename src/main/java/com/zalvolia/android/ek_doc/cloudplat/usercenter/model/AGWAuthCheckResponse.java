/*
 * Result of an auth check: status and msg give the outcome, BaseResp is the common status block,
 * extra_data is a raw string and data is a UserInfo.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AGWAuthCheckResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public AGWAuthCheckResponse() {
	}

	public String msg;

	/**
	 * This is a primitive int, so a response without this key leaves it at 0 rather than null.
	 */
	public int status;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

	@SerializedName(value = "extra_data")
	public String extraData;

	public UserInfo data;

}
