/*
 * Names whose storage figures to fetch: userID and orgID use the capitalised keys "UserID" and
 * "OrgID", next to the Base block under "Base".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetUserResourceStorageStatRequest implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("Base")
	
	public Base base;
	@SerializedName("UserID")
	
	public String userID;
	@SerializedName("OrgID")
	
	public String orgID;

}
