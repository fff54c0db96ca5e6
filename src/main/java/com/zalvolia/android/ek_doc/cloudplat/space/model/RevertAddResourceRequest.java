/*
 * Request to revert an added resource, identified by resourceID, appID and userID. Every field
 * maps to a capitalized JSON key, and the ids are primitive longs, so unset ones serialize as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RevertAddResourceRequest implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("ResourceID")
	public long resourceID;

	@SerializedName("AppID")
	public long appID;

	@SerializedName("UserID")
	public String userID;

	@SerializedName("Base")
	public Base base;

}
