/*
 * Paged query for virtual accounts, filtered by account and username and sent with a Base block
 * and an internal key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetVirtualAccountsRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public String account;

	@SerializedName("Base")
	public Base base;

	@SerializedName("internal_key")
	public String internalKey;

	/**
	 * Boxed Integer, so page and size stay null until set, and Gson's default settings then leave
	 * them out of the JSON.
	 */
	public Integer page;

	public Integer size;

	public String username;
}
