/*
 * Result of the login call: msg and status, a cookie string, and the BaseResp block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ExternalLoginResponse implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String msg;
	public int status;
	/**
	 * Gson matches this key exactly, hyphen and capitals included, so changing the spelling stops
	 * the value from being read.
	 */
	@SerializedName("Set-Cookie")
	public String setCookie;

	@SerializedName("BaseResp")
	public BaseResp baseResp;
}
