/*
 * Common response block read from the key BaseResp, with a StatusCode int, a StatusMessage string
 * and an Extra map. StatusCode reads 0 when absent, so a 0 alone does not show the key was sent.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BaseResp implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("StatusMessage")
	public String statusMessage;

	@SerializedName("StatusCode")
	public int statusCode;

	@SerializedName("Extra")
	public Map<String, String> extra;

}
