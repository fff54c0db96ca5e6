/*
 * Reply whose data is an ExternalUserInfo, so the user and the doc and slice id lists are reached
 * through data, beside msg, status and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetExternalUserInfoResponse implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String msg;
	public int status;
	public ExternalUserInfo data;

	@SerializedName("BaseResp")
	public BaseResp baseResp;
}
