/*
 * One group entry with avatar url, id and name mapped to snake_case JSON keys; Groups and InGroup
 * both hold lists of it.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Group implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("avatar_url")
	public String avatarUrl;

	/**
	 * Kept as a String, so ids are passed through unparsed.
	 */
	@SerializedName("group_id")
	public String groupID;

	@SerializedName("group_name")
	public String groupName;
}
