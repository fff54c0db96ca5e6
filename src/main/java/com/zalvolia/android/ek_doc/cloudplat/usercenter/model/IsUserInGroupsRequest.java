/*
 * Sends one user id and a list of group ids for a membership check; the answer returns as an
 * InGroup inside IsUserInGroupsResponse.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class IsUserInGroupsRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	/**
	 * A null list is left out of the JSON under Gson defaults, while an empty list is sent as [].
	 */
	@SerializedName("group_ids")
	public List<String> groupIDs;

	@SerializedName("user_id")
	public String userID;
}
