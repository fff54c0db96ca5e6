/*
 * Reply envelope whose "data" is a list of AccountInfo entries, alongside BaseResp, msg and
 * status.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetVirtualAccountsResponse implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

	/**
	 * Null if "data" is missing; an empty JSON array gives an empty list instead.
	 */
	public List<AccountInfo> data;

	public String msg;

	public int status;
}
