/*
 * Gson-mapped reply to an SSO access-token call: a BaseResp block, an SsoUserAccessToken payload
 * under "data", a message and a numeric status.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetSsoUserAccessTokenResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	public SsoUserAccessToken data;

	public String msg;

	/**
	 * Primitive int, so a reply without a status key leaves it at 0.
	 */
	public int status;
}
