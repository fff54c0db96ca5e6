/*
 * Response for a batch user lookup: status and msg, the BaseResp block, and a UserInfos payload in
 * data.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BatchGetUserInfoResponse implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public BatchGetUserInfoResponse() {
	}

	public String msg;

	@SerializedName(value = "BaseResp")
	public BaseResp baseResp;

	public int status;

	/**
	 * UserInfos is a separate type from UserInfo, and this field is null if the key is absent.
	 */
	public UserInfos data;

}
