/*
 * Request listing the user ids to look up, plus the shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchGetUserInfoRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public BatchGetUserInfoRequest() {
	}

	@SerializedName(value = "Base")
	public Base base;

	/**
	 * Holds string ids under user_ids; with Gson's default settings a null list is omitted rather
	 * than sent as null.
	 */
	@SerializedName(value = "user_ids")
	public List<String> userIDs;

}
