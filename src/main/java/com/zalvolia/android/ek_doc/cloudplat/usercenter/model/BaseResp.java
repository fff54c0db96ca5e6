/*
 * Common status block nested under BaseResp in each response model here, with a numeric code, a
 * message and a string map.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BaseResp implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public BaseResp() {
	}

	/**
	 * This is an int, so an absent StatusCode reads as 0, the same as an explicit zero.
	 */
	@SerializedName(value = "StatusCode")
	public int statusCode;

	@SerializedName(value = "Extra")
	public Map<String, String> extra;

	@SerializedName(value = "StatusMessage")
	public String statusMessage;

}
