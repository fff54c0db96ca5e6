/*
 * Reply envelope for a user-groups lookup, carrying a Groups payload under "data" next to
 * BaseResp, msg and status.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetUserGroupsResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	/**
	 * Left null when the reply has no "data" key.
	 */
	public Groups data;

	public String msg;

	public int status;
}
